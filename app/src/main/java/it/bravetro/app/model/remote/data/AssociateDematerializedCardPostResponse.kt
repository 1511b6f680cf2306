/*
 * Holds the card code returned after a dematerialized card is associated, read from the JSON
 * "cardCode" field and passed between Android components as a Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class AssociateDematerializedCardPostResponse constructor(
    @JsonProperty("cardCode")
    var cardCode: String? = null
) : GenericResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only cardCode is written, so createFromParcel must read back exactly one string.
        dest.writeString(cardCode)
    }

    companion object CREATOR : Parcelable.Creator<AssociateDematerializedCardPostResponse> {
        override fun createFromParcel(parcel: Parcel): AssociateDematerializedCardPostResponse {
            return AssociateDematerializedCardPostResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<AssociateDematerializedCardPostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
