/*
 * Describes a web page to open, with its URL, extra headers, POST parameters and display flags,
 * and lets it pass between Android components as a Parcel. writeToParcel and CREATOR must use the
 * same field order: the URL, then each map as a count followed by key/value pairs, then the four
 * flags as ints. fromUrlInfo builds an instance from remote config.
 */
package it.bravetro.app.view.common.web.modelview

import android.os.Parcel
import android.os.Parcelable
import it.bravetro.app.model.remote.data.config.UrlInfo
import kotlinx.serialization.Serializable

@Serializable
data class WebSectionInfo(
    val url: String = "",
    val headerMap: Map<String, String> = emptyMap(),
    val postParamsMap: Map<String, String> = emptyMap(),
    val isAuth: Boolean = false,
    val isModal: Boolean = false,
    val isExternal: Boolean = false,
    val zoomEnabled: Boolean = false,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebSectionInfo> {
            // The maps are built with nullable entries because readString can return null, then
            // cast unchecked to the declared non-null type.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = WebSectionInfo(
                url = parcel.readString()!!,
                // Each map is read as its size followed by the key/value pairs
                headerMap = parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply {
                        // The LinkedHashMap keeps the pairs in the order they were written.
                        repeat(size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                } as Map<String, String>,
                postParamsMap = parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply {
                        repeat(size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                } as Map<String, String>,
                isAuth = parcel.readInt() != 0,
                isModal = parcel.readInt() != 0,
                isExternal = parcel.readInt() != 0,
                zoomEnabled = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<WebSectionInfo?> = arrayOfNulls(size)
        }

        /**
         * A missing config URL becomes an empty string, and the maps stay empty while isModal and
         * zoomEnabled stay false.
         */
        fun fromUrlInfo(urlInfo: UrlInfo) =
            WebSectionInfo(
                url = urlInfo.url ?: "",
                isAuth = urlInfo.isAuth,
                isExternal = urlInfo.isExternal,
            )
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(url)
        // For example, headerMap {"A" to "1"} writes 1, "A", "1", while an empty map writes only
        // 0.
        dest.writeInt(headerMap.size)
        headerMap.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeInt(postParamsMap.size)
        postParamsMap.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isAuth) 1 else 0)
        dest.writeInt(if (isModal) 1 else 0)
        dest.writeInt(if (isExternal) 1 else 0)
        dest.writeInt(if (zoomEnabled) 1 else 0)
    }
}
