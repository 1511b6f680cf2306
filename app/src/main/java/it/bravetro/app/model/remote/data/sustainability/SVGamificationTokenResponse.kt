/*
 * Maps the "studiovatoreJwt" JSON key to a token string that is null when absent.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

data class SVGamificationTokenResponse
    (
    @JsonProperty("studiovatoreJwt") val studiovatoreJwt: String? = null
)
