/*
 * Ticket data read from JSON, and all three of its fields are nullable.
 */
package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nested inside Desk and DTDTicketGetResponse.
 */
data class DTDTicket(
    @JsonProperty("createDate") val createDate: Long?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("ticketNumber") val ticketNumber: Int?
)
