/*
 * Holds the non-null social token sent for a social login and moves it through an Android Parcel
 * as a single string.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SocialLoginRequest(
    @JsonProperty("socialToken") val socialToken: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(socialToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialLoginRequest> {
            override fun createFromParcel(parcel: Parcel): SocialLoginRequest {
                // The !! restores the non-null type, so a parcel holding null at this spot throws
                // a NullPointerException.
                return SocialLoginRequest(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SocialLoginRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
