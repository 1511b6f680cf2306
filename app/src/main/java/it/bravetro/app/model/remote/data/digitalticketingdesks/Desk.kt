/*
 * One desk read from JSON: its description, key, queue counters, state, type and a nested ticket.
 */
package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty

data class Desk(
    @JsonProperty("description") val description: String?,
    @JsonProperty("key") val key: String?,
    @JsonProperty("lastNumber") val lastNumber: Int?,
    @JsonProperty("inQueueBefore") val inQueueBefore: Int?,
    @JsonProperty("servedNumber") val servedNumber: Int?,
    @JsonProperty("state") val state: String?,
    @JsonProperty("ticket") val ticket: DTDTicket?,
    @JsonProperty("type") val type: String?
)
