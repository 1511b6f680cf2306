/*
 * Pairs an API path constant with the request body sent to it. Jackson serializes the body's
 * properties by name.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

interface ThunValidateAndAddPlayPost {
    companion object {
        const val API = "jakala/validate-key-and-add-play"
    }

    data class Request(
            val qrCode: String,
            val fidelityCard: String,
            val edition: String,
            val sustainabilityInitiativeCode: String,
            @get:JsonProperty("x-security-api-token-00000000-0000-0000-0000-000000000000")
            val gamificationPdf: String? = null
            )
}
