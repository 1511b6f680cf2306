/*
 * Carries two optional strings, read by Jackson from the JSON keys "url" and "placeholder", and
 * passes them between Android components as a Parcelable. A parcel is read by position, so
 * writeToParcel and createFromParcel must handle url first and placeholder second.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * PdfWebViewerUrl.
 *
 * url         Url del pdf viewer.
 * placeholder Placeholder che identifica l'url del Pdf da caricare.
 */
data class PdfWebViewerUrl(
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("placeholder") val placeholder: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(placeholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfWebViewerUrl> {
        /**
         * Swapping these two reads would silently exchange url and placeholder.
         */
        override fun createFromParcel(parcel: Parcel): PdfWebViewerUrl {
            return PdfWebViewerUrl(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PdfWebViewerUrl?> {
            return arrayOfNulls(size)
        }
    }
}
