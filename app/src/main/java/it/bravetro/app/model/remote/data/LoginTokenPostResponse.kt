/*
 * Wraps the tokenId returned by login and parcels only that one string.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginTokenPostResponse(
    @JsonProperty(value = "tokenId") val tokenId: String? = null,
): GenericResponse() {

    /**
     * Only tokenId is written, so createFromParcel reads exactly one string; a null tokenId comes
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenId)
    }

    companion object CREATOR : Parcelable.Creator<LoginTokenPostResponse> {
        override fun createFromParcel(parcel: Parcel): LoginTokenPostResponse {
            return LoginTokenPostResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginTokenPostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
