/*
 * Gson-mapped image record with URL, format, type, alt text and gallery position.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a JSON key that is absent leaves its field null.
 */
data class Images(
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("galleryIndex") val galleryIndex: Int? = null,
    @SerializedName("imageType") val imageType: String? = null,
    @SerializedName("url") val url: String? = null
)
