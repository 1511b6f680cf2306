/*
 * JSON request body listing the initiative consents to post.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiativesConsentPostRequest(
    @JsonProperty("initiativesConsent")
    val initiativesConsent: List<String>? = null,
)
