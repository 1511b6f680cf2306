/*
 * Holds the body of a card-association PUT request, with each property mapped to a JSON key
 * through Jackson's @JsonProperty, and makes the object Parcelable so it can travel through an
 * Android Parcel. The Parcel constructor reads back exactly what writeToParcel writes, in the same
 * field order. Adding, removing or reordering a property therefore needs the matching change in
 * both places. The CREATOR companion rebuilds instances by delegating to the Parcel constructor.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

data class AssociateCardLightPutRequest(
        @JsonProperty("birthDate")
        var birthDate: Long? = null,
        @JsonProperty("cardCode")
        var cardCode: String? = null,
        @JsonProperty("digitalSign")
        var digitalSign: String? = null,
        @JsonProperty("fromAddress")
        var fromAddress: String? = null,
        @JsonProperty("ipAddress")
        var ipAddress: String? = null,
        @JsonProperty("name")
        var name: String? = null,
        @JsonProperty("password")
        var password: String? = null,
        @JsonProperty("privacyInformationVersion")
        var privacyInformationVersion: String? = null,
        @JsonProperty("privacyList")
        var privacyList: List<CardPrivacy>? = null,
        @JsonProperty("surname")
        var surname: String? = null,
        @JsonProperty("toAddress")
        var toAddress: String? = null,
        @JsonProperty("userAgent")
        var userAgent: String? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<CardPrivacy>().also { list ->
                val size = parcel.readInt()
                // The count was written just before the elements. A two-item list is stored as
                // flag 1, size 2, then each CardPrivacy in turn, so this loop runs twice.
                for (i in 0 until size) {
                    // Each element is rebuilt through CardPrivacy's creator, mirroring the
                    // per-element writeToParcel call on the write side.
                    list.add(parcelableCreator<CardPrivacy>().createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the null check smart-cast it to Long.
        val birthDate = this.birthDate
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(cardCode)
        parcel.writeString(digitalSign)
        parcel.writeString(fromAddress)
        parcel.writeString(ipAddress)
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeString(privacyInformationVersion)
        val privacyList = this.privacyList
        if (privacyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, so it reads back as an empty list rather
            // than null.
            parcel.writeInt(privacyList.size)
            for (privacy in privacyList) {
                privacy.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(surname)
        parcel.writeString(toAddress)
        parcel.writeString(userAgent)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssociateCardLightPutRequest> {
        override fun createFromParcel(parcel: Parcel): AssociateCardLightPutRequest {
            return AssociateCardLightPutRequest(parcel)
        }

        /**
         * Array slots start as null.
         */
        override fun newArray(size: Int): Array<AssociateCardLightPutRequest?> {
            return arrayOfNulls(size)
        }
    }
}
