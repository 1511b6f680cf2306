/*
 * Extends GenericResponse with a nullable token, and the JSON key "aworldJwt" maps to the property
 * jwt.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class SustainabilityAworldTokenResponse(
    @JsonProperty("aworldJwt") var jwt: String? = null
) : GenericResponse()
