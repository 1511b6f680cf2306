/*
 * Holds the brand configuration that Jackson reads from JSON, with each JSON key mapped to the
 * property of the same name.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a missing key leaves it null; Parcelize generates the
 * Parcelable code.
 */
@Parcelize
data class BravetroBrandsConfig(
    @JsonProperty("bgImagesBasePath") val bgImagesBasePath: String? = null,
    @JsonProperty("iconImagesBasePath") val iconImagesBasePath: String? = null,
    @JsonProperty("nameLabelsBasePath") val nameLabelsBasePath: String? = null,
    @JsonProperty("descriptionLabelsBasePath") val descriptionLabelsBasePath: String? = null,
    @JsonProperty("bravetroBrandsInfo") val bravetroBrandsInfo: List<BravetroBrandsInfo>? = null,
) : Parcelable
