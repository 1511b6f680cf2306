/*
 * Describes one entry of the brand list in the brand configuration, read by Jackson from JSON keys
 * of the same names.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * All fields, including the two Long dates, default to null when their key is missing.
 */
@Parcelize
data class BravetroBrandsInfo(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("webViewUrl") val webViewUrl: String? = null,
    @JsonProperty("siteUrl") val siteUrl: String? = null,
    @JsonProperty("newStartDate") val newStartDate: Long? = null,
    @JsonProperty("newEndDate") val newEndDate: Long? = null
) : Parcelable
