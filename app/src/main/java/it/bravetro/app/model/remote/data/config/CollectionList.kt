/*
 * Holds the two optional Collection entries that Jackson reads from JSON, and carries them across
 * Android Parcels. writeToParcel writes a presence int before each entry. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order: digitalStamps first, then vouchers.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

data class CollectionList(
    @JsonProperty("digitalStamps") val digitalStamps: Collection? = null,
    @JsonProperty("vouchers") val vouchers: Collection? = null,
) : Parcelable {
    /**
     * For each field it reads the flag and, if the flag is non-zero, the Collection body. This
     * order must match writeToParcel, or the values land in the wrong fields and later reads
     * drift.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Collection>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<Collection>().createFromParcel(parcel) else null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (digitalStamps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalStamps.writeToParcel(parcel, flags)
        }
        if (vouchers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vouchers.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionList> {
        override fun createFromParcel(parcel: Parcel): CollectionList {
            return CollectionList(parcel)
        }

        override fun newArray(size: Int): Array<CollectionList?> {
            return arrayOfNulls(size)
        }
    }
}
