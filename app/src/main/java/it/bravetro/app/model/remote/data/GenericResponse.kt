package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A model class representing a generic response
 */
open class GenericResponse : Parcelable {

    /**
     * The error code of the response
     */
    @JsonProperty("errorCode")
    var errorCode: String? = null

    /**
     * Additional information attached to the response
     */
    @JsonProperty("additionalInformations")
    var additionalInformations: Map<String, Any>? = null

    /**
     * Jackson builds instances through this no-argument constructor and then fills the annotated
     * properties.
     */
    constructor()

    /**
     * Secondary constructor needed for Parcelable
     * @param parcel a Parcel containing the data to recreate a GenericResponse
     */
    constructor(parcel: Parcel) : this() {
        errorCode = parcel.readString()
    }

    /**
     * Must write fields in the same order the Parcel constructor reads them; only errorCode is
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Needed for Parcelable
     */
    companion object CREATOR : Parcelable.Creator<GenericResponse> {
        override fun createFromParcel(parcel: Parcel): GenericResponse {
            return GenericResponse(parcel)
        }

        override fun newArray(size: Int): Array<GenericResponse?> {
            return arrayOfNulls(size)
        }
    }
}
