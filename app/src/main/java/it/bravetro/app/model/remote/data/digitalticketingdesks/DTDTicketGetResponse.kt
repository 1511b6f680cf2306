package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.GenericResponse

/**
 * The JSON key is "ticket", the same as the property name.
 */
data class DTDTicketGetResponse(
    @JsonProperty("ticket") val ticket: DTDTicket?
) : GenericResponse()
