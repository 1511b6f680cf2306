/*
 * Carries the two identifiers used to request a leaflet's detail. They are serialized to JSON
 * under anacanId and idFlyer and parceled as two nullable strings.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletDetailRequest(

    @JsonProperty("anacanId") val anacanId: String? = null,
    @JsonProperty("idFlyer") val idFlyer: String? = null

) : Parcelable {

    ///////////////////////////////////////////////
    // SERIALIZZAZIONE
    ///////////////////////////////////////////////

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Strings are written in the same order Creator reads them. Swapping either side would
            // load anacanId into idFlyer and the reverse.
            writeString(anacanId)
            writeString(idFlyer)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletDetailRequest> = Creator()
    }

    class Creator : Parcelable.Creator<LeafletDetailRequest> {
        override fun createFromParcel(parcel: Parcel): LeafletDetailRequest {
            // Positional reads must follow the constructor's parameter order, which matches the
            // write order above.
            return LeafletDetailRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LeafletDetailRequest?> {
            return arrayOfNulls(size)
        }

    }
}
