/*
 * Holds one subcategory deserialized by Jackson from JSON and makes it Parcelable for Android.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: code, name, imageUrl,
 * creationDate.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class SubCategory(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("creationDate") val creationDate: Long? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // A nullable Long gets an int flag first: 0 means absent, 1 means the long follows.
        // createFromParcel reads the flag to decide whether to read the long.
        if (creationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(creationDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubCategory> {
            override fun createFromParcel(parcel: Parcel): SubCategory = SubCategory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
        }
    }
}
