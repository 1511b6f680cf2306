/*
 * Carries four optional strings read from JSON through Jackson's JsonProperty names and passed
 * between Android components as a Parcelable. Unlike UrlInfo it has no kotlinx @Serializable
 * annotation. The parcel stores the strings by position, without keys, so createFromParcel must
 * read them in the same order that writeToParcel writes them. A null field is written as null and
 * read back as null.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class WebViewUrlInterceptor(
    @JsonProperty("aWorldNavigationCompletion")
    val aWorldNavigationCompletion: String? = null,
    @JsonProperty("gamificationNavigationCompletion")
    val gamificationNavigationCompletion: String? = null,
    @JsonProperty("gamificationOpenGameCompletion")
    val gamificationOpenGameCompletion: String? = null,
    @JsonProperty("bravetroBrandsNavigationCompletion")
    val bravetroBrandsNavigationCompletion: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewUrlInterceptor> {
            override fun createFromParcel(parcel: Parcel): WebViewUrlInterceptor {
                return WebViewUrlInterceptor(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): kotlin.Array<WebViewUrlInterceptor?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with the four readString calls in createFromParcel, because
     * reordering either side silently swaps values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aWorldNavigationCompletion)
        dest.writeString(gamificationNavigationCompletion)
        dest.writeString(gamificationOpenGameCompletion)
        dest.writeString(bravetroBrandsNavigationCompletion)
    }
}
