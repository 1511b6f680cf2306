/*
 * Holds one nearby shop entry, its anacanId and distance, mapped by Jackson.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ProximityItemRequest(

    @JsonProperty("anacanId") val anacanId: String? = null,
    @JsonProperty("distance") val distance: Double = 0.0


)
