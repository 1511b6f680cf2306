/*
 * Holds campaign refresh settings read from JSON through Jackson property names and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * layout: for each of the four fields, in declaration order, an int flag (0 for null, 1 for
 * present), then the value when present. CREATOR builds objects through that constructor, so both
 * sides must change together.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.LinkedHashMap

data class RefreshCampaignConfigModel(

    @JsonProperty("visibilityInterval")
    val visibilityInterval: DoublePointInfo? = null,

    @JsonProperty("couponChoiceVisibilityInterval")
    val couponChoiceVisibilityInterval: DoublePointInfo? = null,

    @JsonProperty("intervalBetweenProposalsLong")
    val intervalBetweenProposalsLong: Long? = null,

    @JsonProperty("privacyUrl")
    val privacyUrl: Map<String, String>? = null,

    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefreshCampaignConfigModel> {

            override fun createFromParcel(parcel: Parcel) = RefreshCampaignConfigModel(parcel)

            override fun newArray(size: Int): Array<RefreshCampaignConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them; moving one block here
     * shifts every read that follows it.
     */
    constructor(parcel: Parcel) : this(


        if (parcel.readInt() == 0) {
            null
        } else {
            // The nested value is read by DoublePointInfo's own CREATOR, right after its presence
            // flag.
            DoublePointInfo.CREATOR.createFromParcel(parcel)
        },

        if (parcel.readInt() == 0) {
            null
        } else {
            DoublePointInfo.CREATOR.createFromParcel(parcel)
        },

        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },

        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: a map with two entries is read as flag 1, size 2, then key, value, key,
            // value; an empty map comes back as an empty map, not null.
            val size = parcel.readInt()
            val map = LinkedHashMap<String, String>(size)
            repeat(size) {
                // A null key or value read from the parcel becomes an empty string.
                map[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
            }
            map
        }

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            visibilityInterval?.let {
                writeInt(1)
                visibilityInterval.writeToParcel(this, flags)
            } ?: run { writeInt(0) }

            couponChoiceVisibilityInterval?.let {
                writeInt(1)
                couponChoiceVisibilityInterval.writeToParcel(this, flags)
            } ?: run { writeInt(0) }

            intervalBetweenProposalsLong?.let {
                writeInt(1)
                writeLong(it)
            } ?: run { writeInt(0) }

            privacyUrl?.let {
                writeInt(1)
                writeInt(it.size)

                it.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            } ?: run { writeInt(0) }

        }
    }


}
