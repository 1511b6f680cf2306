/*
 * Jackson-mapped minimum order value for one service type, with the amount held as a Long.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class MinimumOrderValues(
    @JsonProperty("serviceType") val serviceType: String? = null,
    @JsonProperty("value") val value: Long? = null
)
