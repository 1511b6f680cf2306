/*
 * Holds one named, coded set of opening hours from JSON, split into weekday openings and
 * special-day openings.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both lists default to null rather than empty, so a missing list differs from one with no
 * entries.
 */
data class EcommerceHours(
    @JsonProperty("code")
    val code: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("specialDayOpeningList")
    val specialDayOpeningList: List<SpecialDayOpeningList>? = null,
    @JsonProperty("weekDayOpeningList")
    val weekDayOpeningList: List<WeekDayOpeningList>? = null
)
