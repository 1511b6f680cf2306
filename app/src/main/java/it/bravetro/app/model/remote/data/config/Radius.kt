package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Informazioni relative al Raggio.
 *
 * Dettagli in relazione alla ricerca del negozio tramite raggio di ricerca.
 * @param shopSearchRadiusValue Raggio di ricerca dei negozi
 */
data class Radius(
    @JsonProperty("shopSearchRadiusValue") val shopSearchRadiusValue: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps null distinct from any radius: null writes just 0, while a radius of 0
        // writes 1, 0, so a zero radius survives the round trip.
        shopSearchRadiusValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Radius> {
        override fun createFromParcel(parcel: Parcel): Radius {
            return Radius(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Radius?> {
            return arrayOfNulls(size)
        }
    }
}
