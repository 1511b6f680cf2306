package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.GenericResponse

/**
 * The JSON key stays "ticket" even if the capitalised Ticket property is renamed.
 */
data class DTDTicketGetResponse(
    @JsonProperty("ticket") val Ticket: DTDTicket?
) : GenericResponse()
