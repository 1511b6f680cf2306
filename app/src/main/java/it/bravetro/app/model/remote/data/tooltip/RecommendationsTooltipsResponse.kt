/*
 * Response holding the tooltips read from the tooltipList JSON key.
 */
package it.bravetro.app.model.remote.data.tooltip

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

/**
 * A missing key leaves the list null, not empty.
 */
@kotlinx.parcelize.Parcelize
data class RecommendationsTooltipsResponse(
    @JsonProperty("tooltipList")
    val tooltipList: List<RecommendationsTooltip>? = null
) : GenericResponse()
