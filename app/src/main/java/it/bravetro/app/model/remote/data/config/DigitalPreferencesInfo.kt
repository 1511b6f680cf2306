/*
 * Holds two optional digital-preference entries, coupons and receipts, read from JSON through
 * Jackson property names and passed between Android components as Parcelables. Each entry carries
 * an id and a list of cooperative strings. The outer writeToParcel writes a presence flag before
 * each entry and hands the entry's own fields to the nested writer. The parcel constructor reads
 * them back in that same order, so both sides must change together.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class DigitalPreferencesInfo(
    @JsonProperty("digitalCoupons")
    val digitalCoupons: DigitalPreferenceInfo? = null,
    @JsonProperty("digitalReceipts")
    val digitalReceipts: DigitalPreferenceInfo? = null
) : Parcelable {

    data class DigitalPreferenceInfo(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("cooperatives")
        val cooperatives: List<String>? = null,
    ) : Parcelable {

        /**
         * Reads the fields in the order writeToParcel writes them, the id first and then the list;
         * a null list written by writeStringList comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeStringList(cooperatives)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DigitalPreferenceInfo> {
            override fun createFromParcel(parcel: Parcel): DigitalPreferenceInfo {
                return DigitalPreferenceInfo(parcel)
            }

            override fun newArray(size: Int): Array<DigitalPreferenceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each readInt consumes the flag written by writeToParcel. A 0 means the entry was null and no
     * data follows it; otherwise the nested fields are read right after the flag. The coupons
     * entry must therefore be read in full before the receipts flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DigitalPreferenceInfo.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DigitalPreferenceInfo.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (digitalCoupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalCoupons.writeToParcel(parcel, flags)
        }
        if (digitalReceipts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalReceipts.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalPreferencesInfo> {
        override fun createFromParcel(parcel: Parcel): DigitalPreferencesInfo {
            return DigitalPreferencesInfo(parcel)
        }

        override fun newArray(size: Int): Array<DigitalPreferencesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
