/*
 * Carries the cooperative code and IBAN for an IBAN verification request. Jackson maps the two
 * fields to JSON by their property names. Android components pass the object to each other as a
 * Parcelable, and the Creator rebuilds it.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class IbanVerifyRequestBody(
    @JsonProperty("cooperativeCode") var cooperativeCode: String? = null,
    @JsonProperty("iban") var iban: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the two strings in a fixed order, which createFromParcel reads back in that same
     * order, so a new field must be added to both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cooperativeCode)
        writeString(iban)
    }

    class Creator : Parcelable.Creator<IbanVerifyRequestBody> {
        override fun createFromParcel(source: Parcel) = IbanVerifyRequestBody(
            cooperativeCode = source.readString(),
            iban = source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<IbanVerifyRequestBody>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IbanVerifyRequestBody> = Creator()
    }
}
