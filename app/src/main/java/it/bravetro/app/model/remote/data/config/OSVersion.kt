package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * OSVersion.
 *
 * Versione minima richiesta del sistema operativo dell'utente per l'utilizzo dell'app.
 *
 * minVersAndroid Valore della versione minima richiesta da Android
 * minVersIos      Valore della versione minima richiesta da Ios
 */
data class OSVersion(
    @JsonProperty("minVersAndroid") val minVersAndroid: String? = null,
    @JsonProperty("minVersIos") val minVersIos: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in the
        // same order, so reordering either side swaps the two versions.
        parcel.writeString(minVersAndroid)
        parcel.writeString(minVersIos)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OSVersion> {
        override fun createFromParcel(parcel: Parcel): OSVersion {
            return OSVersion(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OSVersion?> {
            return arrayOfNulls(size)
        }
    }
}
