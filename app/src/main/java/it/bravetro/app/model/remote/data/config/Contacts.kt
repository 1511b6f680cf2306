/*
 * Holds one optional green-number string, read from JSON through Jackson, and parcels it as a
 * single string.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class Contacts (
        @JsonProperty("greenNumber")
        val greenNumber: String? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(greenNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = Creator()
    }

    class Creator : Parcelable.Creator<Contacts> {
        /**
         * writeString and readString carry null themselves, so this class needs no presence flag.
         */
        override fun createFromParcel(parcel: Parcel): Contacts = Contacts(parcel.readString())

        override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
    }
}
