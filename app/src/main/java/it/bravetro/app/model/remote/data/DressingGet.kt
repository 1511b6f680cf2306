/*
 * Jackson-mapped shapes for a dressing list reply: Response wraps the JSON array found under
 * dressingList, and each entry holds one dressing's name, dates and image URLs.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface DressingGet {
    data class Response(
        @JsonProperty("dressingList") val dressings: List<DressingResponseEntry>? = null
    ) : DressingGet

    /**
     * Only id is non-null with no default; dates stay raw strings.
     */
    data class DressingResponseEntry(
        @JsonProperty("id") val id: String,
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("startDate") val startDate: String? = null,
        @JsonProperty("endDate") val endDate: String? = null,
        @JsonProperty("componentImageUrl") val componentImageUrl: String? = null,
        @JsonProperty("homepageBackgroundUrl") val homepageBackgroundUrl: String? = null,
        @JsonProperty("profileBackgroundUrl") val profileBackgroundUrl: String? = null,
        @JsonProperty("themeIconUrl") val themeIconUrl: String? = null,
        @JsonProperty("previewBackgroundUrl") val previewBackgroundUrl: String? = null,
    )
}
