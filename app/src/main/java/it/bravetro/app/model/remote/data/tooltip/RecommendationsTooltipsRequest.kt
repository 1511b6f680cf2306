/*
 * Request body carrying one optional tooltip id, serialized to JSON by Jackson and Parcelable.
 */
package it.bravetro.app.model.remote.data.tooltip

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

@kotlinx.parcelize.Parcelize
data class RecommendationsTooltipsRequest(
    @JsonProperty("tooltipId")
    val tooltipId: String? = null
) : Parcelable
