/*
 * Request body for a card check that carries the holder's birth date, card code, name, surname and
 * user agent as JSON. It is also a Parcelable so it can move between Android components. The empty
 * constructor and mutable fields let it be created first and filled in afterwards, with birthDate
 * starting at 0.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class CardCheckPostRequest() : Parcelable {
    @JsonProperty("birthDate")
    var birthDate: Long = 0

    @JsonProperty("cardCode")
    var cardCode: String? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("surname")
    var surname: String? = null

    @JsonProperty("userAgent")
    var userAgent: String? = null

    /**
     * Reads the fields in the same order writeToParcel writes them: the long first, then four
     * strings. Any mismatch would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        birthDate = parcel.readLong()
        cardCode = parcel.readString()
        name = parcel.readString()
        surname = parcel.readString()
        userAgent = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(birthDate)
        parcel.writeString(cardCode)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(userAgent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardCheckPostRequest> {
        override fun createFromParcel(parcel: Parcel): CardCheckPostRequest {
            return CardCheckPostRequest(parcel)
        }

        override fun newArray(size: Int): Array<CardCheckPostRequest?> {
            return arrayOfNulls(size)
        }
    }
}
