/*
 * Carries the optional settings for building a dynamic link: the URI prefix, the Android package,
 * the iOS store and bundle ids, and a social preview image URL. The values are deserialized from
 * JSON and moved across Android components as a Parcelable.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class DynamicLink(
        @JsonProperty("uriPrefix")
        val uriPrefix: String? = null,
        @JsonProperty("androidPackage")
        val androidPackage: String? = null,
        @JsonProperty("iosAppstoreId")
        val iosAppstoreId: String? = null,
        @JsonProperty("iosBundleId")
        val iosBundleId: String? = null,
        @JsonProperty("socialMetaImageUrl")
        val socialMetaImageUrl: String? = null
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them. Reordering or adding a
     * field on one side without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uriPrefix)
        parcel.writeString(androidPackage)
        parcel.writeString(iosAppstoreId)
        parcel.writeString(iosBundleId)
        parcel.writeString(socialMetaImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicLink> {
        override fun createFromParcel(parcel: Parcel): DynamicLink {
            return DynamicLink(parcel)
        }

        override fun newArray(size: Int): Array<DynamicLink?> {
            return arrayOfNulls(size)
        }
    }

}
