/*
 * Describes one prize catalog entry with cooperative, catalog and description strings, mapped from
 * JSON and writable to a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class MiPremioCatalogResponse(
    @JsonProperty("cooperative") val cooperative: String? = null,
    @JsonProperty("catalog") val catalog: String? = null,
    @JsonProperty("description") val description: String? = null,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back positionally
     * in that same order, so any new field must go in the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cooperative)
            writeString(catalog)
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<MiPremioCatalogResponse> {
        override fun createFromParcel(parcel: Parcel): MiPremioCatalogResponse {
            return MiPremioCatalogResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MiPremioCatalogResponse?> {
            return arrayOfNulls(size)
        }
    }
}
