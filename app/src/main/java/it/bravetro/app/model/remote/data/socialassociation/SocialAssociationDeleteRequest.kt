/*
 * Holds the social provider of a delete request, mapped to the "socialProvider" JSON key and
 * passed between Android components as a Parcel holding one string.
 */
package it.bravetro.app.model.remote.data.socialassociation

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SocialAssociationDeleteRequest(
    @JsonProperty("socialProvider") val socialProvider: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(socialProvider)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialAssociationDeleteRequest> {

        override fun createFromParcel(parcel: Parcel): SocialAssociationDeleteRequest {
            // The !! throws a NullPointerException if the parcel's string is null, since the
            // constructor takes a non-null value.
            return SocialAssociationDeleteRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialAssociationDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
