/*
 * Response to starting a session, carrying a session token and a shop.
 */
package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.ShopResponse

/**
 * Both fields are nullable, so callers must handle either one being absent.
 */
data class DTDStartSessionPostResponse(
    @JsonProperty("sessionToken") val sessionToken: String?,
    @JsonProperty("shop") val shop: ShopResponse?
) : GenericResponse()
