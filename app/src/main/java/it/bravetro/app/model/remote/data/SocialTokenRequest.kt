/*
 * Holds a social provider and token as nullable strings, sent as JSON under Jackson's property
 * names and passed between Android components as a Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class SocialTokenRequest() : Parcelable {
    @JsonProperty("socialProvider")
    var socialProvider : String? =null

    @JsonProperty("tokenProvider")
    var tokenProvider : String?=null



    /**
     * Reads fields in the same order writeToParcel writes them; changing either order would swap
     * the two values.
     */
    constructor(parcel: Parcel) : this() {
        socialProvider = parcel.readString()
        tokenProvider = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(socialProvider)
        parcel.writeString(tokenProvider)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SocialTokenRequest> {
        override fun createFromParcel(parcel: Parcel): SocialTokenRequest {
            return SocialTokenRequest(parcel)
        }

        override fun newArray(size: Int): Array<SocialTokenRequest?> {
            return arrayOfNulls(size)
        }
    }


}
