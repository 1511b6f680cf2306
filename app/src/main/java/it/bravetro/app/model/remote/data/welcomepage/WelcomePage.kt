/*
 * Holds a welcome page's content as eight optional strings that Jackson fills from the JSON keys
 * of the same names, and makes it Parcelable for passing between Android components. writeToParcel
 * writes the strings in a fixed order, and Creator reads them back by position, so the two must
 * keep the same field order.
 */
package it.bravetro.app.model.remote.data.welcomepage

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON leaves that field null.
 */
data class WelcomePage(

    @JsonProperty("ctaLink")
    var ctaLink: String? = null,
    @JsonProperty("ctaTitle")
    var ctaTitle: String? = null,
    @JsonProperty("descriptionText")
    var descriptionText: String? = null,
    @JsonProperty("id")
    var id: String? = null,
    @JsonProperty("imageUrl")
    var imageUrl: String? = null,
    @JsonProperty("infoText")
    var infoText: String? = null,
    @JsonProperty("subtitle")
    var subtitle: String? = null,
    @JsonProperty("title")
    var title: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This sequence is the parcel format. Creator reads the strings back by position, so any
     * reordering, addition or removal must be mirrored there. A null field is written as null and
     * read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctaLink)
        dest.writeString(ctaTitle)
        dest.writeString(descriptionText)
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(infoText)
        dest.writeString(subtitle)
        dest.writeString(title)
    }

    object Mock {
        /**
         * Builds a new, fully populated instance on each call, so one caller's mutations never
         * reach another's copy.
         */
        fun welcomePageMock(): WelcomePage {
            return WelcomePage(
                ctaLink = "www.google.it",
                ctaTitle = "CTA_TITLE",
                descriptionText = "descriptionText",
                id = "784749",
                imageUrl = "https://picsum.photos/300/200",
                infoText = "Info text info text Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                subtitle = "Subtitle subtitle Lorem ipsum dolor sit amet",
                title = "WeLcOmE pAgE!"
            )
        }
    }

    class Creator : Parcelable.Creator<WelcomePage> {
        /**
         * The arguments are positional and fill ctaLink through title in constructor order,
         * matching the write order of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            WelcomePage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<WelcomePage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomePage> = Creator()
    }

}
