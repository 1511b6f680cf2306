/*
 * Holds one tooltip parsed from JSON by Jackson, passable between Android components as a
 * Parcelable.
 */
package it.bravetro.app.model.remote.data.tooltip

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent JSON keys leave fields at their null defaults.
 */
@kotlinx.parcelize.Parcelize
data class RecommendationsTooltip(
    @JsonProperty("body")
    val body: String? = null,

    @JsonProperty("position")
    val position: Int? = null,

    @JsonProperty("title")
    val title: String? = null,

    @JsonProperty("tooltipId")
    val tooltipId: String? = null,

    @JsonProperty("type")
    val type: String? = null
) : Parcelable
