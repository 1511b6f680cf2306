/*
 * Jackson maps one weekday's opening; weekDay stays a raw string, and EcommerceTime reads a
 * capitalised key.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class WeekDayOpeningList(
    @JsonProperty("closed") val closed: Boolean? = null,
    @JsonProperty("closingTime") val closingTime: EcommerceTime? = null,
    @JsonProperty("EcommerceTime") val EcommerceTime: EcommerceTime? = null,
    @JsonProperty("weekDay") val weekDay: String? = null
)
