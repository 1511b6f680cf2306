/*
 * Request body pairing an anacanId with a push token; so is sent as "android" unless a caller
 * passes another value.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class DigitalTicketingTicketPostRequest(
    @JsonProperty("anacanId")
    val anacanId: String,
    @JsonProperty("pushToken")
    val pushToken: String,
    @JsonProperty("so")
    val so: String = "android"
)
