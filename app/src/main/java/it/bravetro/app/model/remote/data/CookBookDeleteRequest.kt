/*
 * Carries the id of a cookbook to delete, serialized by Jackson as cookbookId, and can be passed
 * through a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class CookBookDeleteRequest() : Parcelable {

    @JsonProperty("cookbookId")
    var cookbookId: String? = null

    constructor(parcel: Parcel) : this() {
        cookbookId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cookbookId)
    }

    override fun describeContents(): Int = 0

    /**
     * The named companion object is itself the Parcelable creator and rebuilds the request through
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CookBookDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): CookBookDeleteRequest {
            return CookBookDeleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<CookBookDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
