/*
 * Holds a time of day bound by Jackson; every field is nullable and stays null when its JSON key
 * is absent.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class EcommerceTime(
    @JsonProperty("formattedHour")
    val formattedHour: String? = null,
    @JsonProperty("hour")
    val hour: Long? = null,
    @JsonProperty("minute")
    val minute: Long? = null
)
