/*
 * Holds one favourite travel offer as Jackson maps it from the keys in its @JsonProperty
 * annotations. Unlike TravelBookingResponse, departureDate is kept as text here.
 */
package it.bravetro.app.view.travel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * hasAdvantages and hasAdvantagesPlus default to false rather than null, but their Boolean? type
 * still allows null, so readers must handle it. Every other property defaults to null.
 */
data class TravelFavoriteResponse(
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("sourceId")
    val sourceId: String? = null,
    @JsonProperty("hasAdvantages")
    val hasAdvantages: Boolean? = false,
    @JsonProperty("hasAdvantagesPlus")
    val hasAdvantagesPlus: Boolean? = false,
    @JsonProperty("typology")
    val typology: String? = null,
    @JsonProperty("cardBenefitType")
    val cardBenefitType: String? = null,
    @JsonProperty("tourOperator")
    val tourOperator: String? = null,
    @JsonProperty("accommodation")
    val accommodation: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("destination")
    val destination: String? = null,
    @JsonProperty("departurePlace")
    val departurePlace: String? = null,
    @JsonProperty("departureDate")
    val departureDate: String? = null,
    @JsonProperty("duration")
    val duration: String? = null,
    @JsonProperty("durationSuffix")
    val durationSuffix: String? = null,
    @JsonProperty("image")
    val image: String? = null,
    @JsonProperty("cbUrl")
    val cbUrl: String? = null
)
