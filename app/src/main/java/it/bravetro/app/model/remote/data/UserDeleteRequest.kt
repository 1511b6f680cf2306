/*
 * Carries the client's user agent, its IP address and one more string as a Jackson request body
 * that can also travel in a Parcel. The Parcel constructor reads the three strings in the order
 * writeToParcel writes them, so reordering only one side would swap values.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserDeleteRequest(
    @JsonProperty("userAgent")
    val userAgent: String? = null,
    @JsonProperty("ipAddress")
    val ipAddress: String? = null,
    @get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e")
    val gamificationPdf: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAgent)
        parcel.writeString(ipAddress)
        parcel.writeString(gamificationPdf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDeleteRequest> = object : Parcelable.Creator<UserDeleteRequest> {
            override fun createFromParcel(parcel: Parcel): UserDeleteRequest {
                return UserDeleteRequest(parcel)
            }

            override fun newArray(size: Int): Array<UserDeleteRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
