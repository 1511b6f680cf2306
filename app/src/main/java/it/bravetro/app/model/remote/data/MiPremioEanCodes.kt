/*
 * Holds two code strings, onlyPoints and pointsAndEuro, read from JSON and writable to a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class MiPremioEanCodes(
    @JsonProperty("onlyPoints") val onlyPoints: String? = null,
    @JsonProperty("pointsAndEuro") val pointsAndEuro: String? = null,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * onlyPoints goes first and pointsAndEuro second, matching the two positional readString calls
     * in createFromParcel; either may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(onlyPoints)
            writeString(pointsAndEuro)
        }
    }

    companion object CREATOR : Parcelable.Creator<MiPremioEanCodes> {
        override fun createFromParcel(parcel: Parcel): MiPremioEanCodes {
            return MiPremioEanCodes(parcel.readString(), parcel.readString())
        }

        /**
         * Returns an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<MiPremioEanCodes?> {
            return arrayOfNulls(size)
        }
    }
}
