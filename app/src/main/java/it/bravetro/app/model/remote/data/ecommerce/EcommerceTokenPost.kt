/*
 * Groups the request and response bodies of one ecommerce token exchange under a shared marker
 * interface.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

interface EcommerceTokenPost {
    /**
     * The annotation on gamificationPdf targets its getter, so serialization writes the value
     * under that header-style key.
     */
    data class Request(
        @JsonProperty("anacanId")
        val anacanId: String? = null,
        @get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e")
        val gamificationPdf: String? = null,
    ) : EcommerceTokenPost

    data class Response(
        @JsonProperty("ecommerceJwt")
        val ecommerceJwt: String? = null,
    ) : GenericResponse(), EcommerceTokenPost
}
