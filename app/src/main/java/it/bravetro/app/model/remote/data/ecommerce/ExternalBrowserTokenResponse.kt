/*
 * Extends GenericResponse with a JWT read from the jwt JSON key, which stays null when absent.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

class ExternalBrowserTokenResponse : GenericResponse() {
    @JsonProperty("jwt")
    var jwt: String? = null
}
