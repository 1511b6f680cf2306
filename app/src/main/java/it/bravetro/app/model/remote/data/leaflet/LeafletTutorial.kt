/*
 * Holds one tutorial entry (description, image, title) mapped from JSON by Jackson and passed
 * between Android components as a Parcelable. writeToParcel and Creator must keep the same field
 * order, because the parcel carries only three strings with no names.
 */
package it.bravetro.app.model.remote.data.leaflet

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletTutorial(
    @JsonProperty("description")
    var description: String? = null,

    @JsonProperty("image")
    var image: String? = null,

    @JsonProperty("title")
    var title: String? = null,

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(image)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeafletTutorial> {
        override fun createFromParcel(parcel: Parcel): LeafletTutorial {
            // Arguments follow the write order of description, image and title, and a null written
            // for a field reads back as null.
            return LeafletTutorial(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LeafletTutorial?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletTutorial> = Creator()
    }
}
