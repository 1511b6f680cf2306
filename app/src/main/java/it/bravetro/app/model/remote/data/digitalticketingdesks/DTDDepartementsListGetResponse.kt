/*
 * Jackson-mapped response whose "list" key holds the desks, plus the fields inherited from
 * GenericResponse.
 */
package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.GenericResponse

data class DTDDepartementsListGetResponse(
    @JsonProperty("list") val list: List<Desk>?
) : GenericResponse()
