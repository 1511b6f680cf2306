/*
 * Groups the settings for four optional store categories, each mapped from its own JSON key.
 * Parcelling uses the same layout in both directions: for each field, in the order optician,
 * pharmacy, gasStation, petStore, an int flag of 0 for null or 1 for present, then the nested
 * StoreSpecialSignboardsInfo written by its own writeToParcel.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class StoreSpecialSignboards(
    // chiavi ottica
    @JsonProperty("optician")
    val optician: StoreSpecialSignboardsInfo? = null,

    // chiavi farmacia
    @JsonProperty("pharmacy")
    val pharmacy: StoreSpecialSignboardsInfo? = null,

    // chiavi distributore carburante
    @JsonProperty("gasStation")
    val gasStation: StoreSpecialSignboardsInfo? = null,

    // chiavi negozio animali
    @JsonProperty("petStore")
    val petStore: StoreSpecialSignboardsInfo? = null,

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreSpecialSignboards> {
            override fun createFromParcel(parcel: Parcel) = StoreSpecialSignboards(parcel)

            override fun newArray(size: Int): Array<StoreSpecialSignboards?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each presence flag is read before its nested object. The four blocks must stay in the same
     * order as in writeToParcel, since the parcel carries no field names.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            StoreSpecialSignboardsInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            StoreSpecialSignboardsInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            StoreSpecialSignboardsInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            StoreSpecialSignboardsInfo.CREATOR.createFromParcel(parcel)
        }

    )

    override fun describeContents() = 0

    /**
     * Example: with only pharmacy set, this writes 0, then 1 followed by the pharmacy data, then 0
     * and 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            optician?.let {
                writeInt(1)
                optician.writeToParcel(this, flags)
            } ?: run { writeInt(0) }

            pharmacy?.let {
                writeInt(1)
                pharmacy.writeToParcel(this, flags)
            } ?: run { writeInt(0) }

            gasStation?.let {
                writeInt(1)
                gasStation.writeToParcel(this, flags)
            } ?: run { writeInt(0) }

            petStore?.let {
                writeInt(1)
                petStore.writeToParcel(this, flags)
            } ?: run { writeInt(0) }
        }
    }


}
