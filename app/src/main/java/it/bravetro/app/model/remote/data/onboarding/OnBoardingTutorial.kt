/*
 * Carries one onboarding tutorial entry, filled from JSON through Jackson's property mapping and
 * passed between Android components as a Parcelable. The parcel constructor reads the four strings
 * in the same order writeToParcel writes them, so the two must change together.
 */
package it.bravetro.app.model.remote.data.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class OnBoardingTutorial(
    @JsonProperty("description") var description: String? = null,
    @JsonProperty("image") var image: String? = null,
    @JsonProperty("title") var title: String? = null,
    @JsonProperty("type") var type: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nulls need no presence flag here because writeString and readString carry a null string
     * through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingTutorial> {
        override fun createFromParcel(parcel: Parcel): OnBoardingTutorial {
            return OnBoardingTutorial(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingTutorial?> {
            return arrayOfNulls(size)
        }
    }
}
