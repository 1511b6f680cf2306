/*
 * Request body for changing the account email, with hand-written Parcelable support, so the
 * secondary constructor and writeToParcel must handle email, password and updateGccMail in the
 * same order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.commons.extensions.readBooleanSupport
import it.bravetro.app.commons.extensions.writeBooleanSupport

class ChangeEmailPutRequest() : Parcelable {

    @JsonProperty("email")
    var email: String? = null

    @JsonProperty("password")
    var password: String? = null

    @JsonProperty("updateGccMail")
    var updateGccMail: Boolean? = null

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side would load
     * the password into email.
     */
    constructor(parcel: Parcel) : this() {
        email = parcel.readString()
        password = parcel.readString()
        // The Boolean is nullable, so it goes through the paired readBooleanSupport and
        // writeBooleanSupport extensions instead of a plain primitive read.
        updateGccMail = parcel.readBooleanSupport()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeBooleanSupport(updateGccMail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChangeEmailPutRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeEmailPutRequest {
            return ChangeEmailPutRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeEmailPutRequest?> {
            return arrayOfNulls(size)
        }
    }
}
