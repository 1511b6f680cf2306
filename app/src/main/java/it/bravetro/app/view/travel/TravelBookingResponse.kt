/*
 * Holds one travel booking as Jackson maps it, with each property bound to the JSON key named in
 * its @JsonProperty annotation; TravelBookingsGetResponse carries a list of these.
 */
package it.bravetro.app.view.travel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves null.
 * departureDate is a Long here, not text.
 */
data class TravelBookingResponse(
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("sourceId")
    val sourceId: String? = null,
    @JsonProperty("idQuotation")
    val idQuotation: String? = null,
    @JsonProperty("destination")
    val destination: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("image")
    val image: String? = null,
    @JsonProperty("departureDate")
    val departureDate: Long? = null,
    @JsonProperty("status")
    val status: String? = null,
    @JsonProperty("typology")
    val typology: String? = null,
    @JsonProperty("price")
    val price: String? = null,
    @JsonProperty("paxNumber")
    val paxNumber: Long? = null,
    @JsonProperty("cbUrl")
    val cbUrl: String? = null,

)
