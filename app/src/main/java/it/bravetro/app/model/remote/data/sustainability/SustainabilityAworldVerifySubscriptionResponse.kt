/*
 * Extends GenericResponse with a nullable subscription flag from the "hasSubscription" key, so
 * null means the response carried no value.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class SustainabilityAworldVerifySubscriptionResponse(
    @JsonProperty("hasSubscription") var hasSubscription: Boolean? = null
) : GenericResponse()
