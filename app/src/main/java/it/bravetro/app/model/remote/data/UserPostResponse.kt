/*
 * Wraps the user id returned after a user is posted, extends GenericResponse, and round-trips that
 * single string through a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserPostResponse(
    @JsonProperty("userId")
    val userId: String? = null
): GenericResponse() {
    constructor(parcel: Parcel) : this(
        userId = parcel.readString(),
    ) {
    }

    /**
     * Only userId is written, and the Parcel constructor reads back just that string, so the two
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPostResponse> = object : Parcelable.Creator<UserPostResponse> {
            override fun createFromParcel(parcel: Parcel): UserPostResponse {
                return UserPostResponse(parcel)
            }

            override fun newArray(size: Int): Array<UserPostResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
