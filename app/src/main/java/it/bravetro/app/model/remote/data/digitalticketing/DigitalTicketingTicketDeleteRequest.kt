/*
 * Request body naming one ticket by its anacanId string and integer ticketNumber, both required.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class DigitalTicketingTicketDeleteRequest(
    @JsonProperty("anacanId")
    val anacanId: String,
    @JsonProperty("ticketNumber")
    val ticketNumber: Int
)
