/*
 * Holds the cca value and the social token for a social confirm request, and copies both strings
 * through an Android Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SocialConfirmRequest(
    @JsonProperty("cca") val cca: String? = null,
    @JsonProperty("socialToken") val socialToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cca)
        parcel.writeString(socialToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialConfirmRequest> {
            override fun createFromParcel(parcel: Parcel): SocialConfirmRequest {
                // Reads in the order writeToParcel wrote, cca first. Either value may come back
                // null, since writeString accepts null.
                return SocialConfirmRequest(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SocialConfirmRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
