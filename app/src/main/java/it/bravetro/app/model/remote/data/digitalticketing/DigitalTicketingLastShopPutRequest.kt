/*
 * Request body that Jackson serializes with a single required anacanId string.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class DigitalTicketingLastShopPutRequest(
    @JsonProperty("anacanId")
    val anacanId: String
)
