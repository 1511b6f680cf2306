package it.bravetro.app.model.remote.data.sustainability

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SustainabilityCoripetUserInfoRequest(
    @JsonProperty("bravetroCard") val bravetroCard: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bravetroCard)
    }

    companion object CREATOR : Parcelable.Creator<SustainabilityCoripetUserInfoRequest> {
        override fun createFromParcel(parcel: Parcel): SustainabilityCoripetUserInfoRequest {
            // A null bravetroCard round-trips as null, since the read has no !!. Keep this read in
            // the same order as writeToParcel.
            return SustainabilityCoripetUserInfoRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<SustainabilityCoripetUserInfoRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
