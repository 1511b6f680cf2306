/*
 * Extends GenericResponse with an optional SustainabilityInfo and writes it to a Parcel behind an
 * int flag, so createFromParcel can tell an absent value from a present one before it reads any
 * nested fields.
 */
package it.bravetro.app.model.remote.data.sustainability

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class SustainabilityCoripetUserInfoResponse
    (
    @JsonProperty("sustainabilityInfo") val sustainabilityInfo: SustainabilityInfo?
) : GenericResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sustainabilityInfo == null) {
            // For example, a null value writes only the int 0, and reading sees 0 and returns an
            // instance holding null without reading further.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sustainabilityInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SustainabilityCoripetUserInfoResponse> {
        override fun createFromParcel(parcel: Parcel): SustainabilityCoripetUserInfoResponse {
            // A leading 0 marks a missing sustainabilityInfo
            return SustainabilityCoripetUserInfoResponse(
                if (parcel.readInt() == 0) null else SustainabilityInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SustainabilityCoripetUserInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
