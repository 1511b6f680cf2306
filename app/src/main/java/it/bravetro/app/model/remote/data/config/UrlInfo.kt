/*
 * Holds one URL entry with five flags, readable from JSON through Jackson's JsonProperty names or
 * kotlinx.serialization, and passable between Android components as a Parcelable. Each field has a
 * default, so JSON missing a key yields a null url or a false flag. The parcel round trip works
 * only because writeToParcel and CREATOR.createFromParcel handle the same six values in the same
 * order.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.serialization.Serializable

@Serializable
data class UrlInfo(
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("isAuth")
    val isAuth: Boolean = false,
    @JsonProperty("isExternal")
    val isExternal: Boolean = false,
    @JsonProperty("noNavBar")
    val noNavBar: Boolean = false,
    @JsonProperty("showHeader")
    val showHeader: Boolean = false,
    @JsonProperty("addTrailingSlash")
    val addTrailingSlash: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlInfo> {
            override fun createFromParcel(parcel: Parcel): UrlInfo {
                return UrlInfo(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): kotlin.Array<UrlInfo?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: url, then isAuth, isExternal, noNavBar, showHeader and addTrailingSlash. Each boolean is
     * written as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(if (isAuth) 1 else 0)
        dest.writeInt(if (isExternal) 1 else 0)
        dest.writeInt(if (noNavBar) 1 else 0)
        dest.writeInt(if (showHeader) 1 else 0)
        dest.writeInt(if (addTrailingSlash) 1 else 0)
    }
}
