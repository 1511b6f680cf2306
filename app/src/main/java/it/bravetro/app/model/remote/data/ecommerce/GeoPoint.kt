/*
 * Jackson-mapped pair of latitude and longitude, both held as Long numbers.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class GeoPoint(
    @JsonProperty("latitude") val latitude: Long? = null,
    @JsonProperty("longitude") val longitude: Long? = null
)
