/*
 * Holds login credentials plus the gamificationPdf value as a JSON request body that can also be
 * written to a Parcel, with its three strings kept in one fixed order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginTokenPostRequest(
    @JsonProperty(value = "email") val email: String? = null,
    @JsonProperty(value = "password") val password: String? = null,
    @get:JsonProperty(value = "x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e") val gamificationPdf: String? = null,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel (email, password, then gamificationPdf), because reads
     * are positional and swapping lines would put values into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(email)
            writeString(password)
            writeString(gamificationPdf)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginTokenPostRequest> {
        override fun createFromParcel(parcel: Parcel): LoginTokenPostRequest {
            return LoginTokenPostRequest(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginTokenPostRequest?> {
            return arrayOfNulls(size)
        }
    }
}
