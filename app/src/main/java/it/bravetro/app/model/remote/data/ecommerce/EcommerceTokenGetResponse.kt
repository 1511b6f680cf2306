package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

/**
 * @property ecommerceJwt JWT token for the ecommerce services.
 */
class EcommerceTokenGetResponse : GenericResponse() {
    /**
     * Null when the response omits the token. As a var, Jackson sets it after the no-arg
     * constructor runs.
     */
    @JsonProperty("ecommerceJwt")
    var ecommerceJwt: String? = null
}
