/*
 * Extends GenericResponse with a mutable token read from the "youserngJwt" JSON key, null by
 * default.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class SustainabilityAlessiTokenResponse(
    @JsonProperty("youserngJwt") var youserngJwt: String? = null
) : GenericResponse()
