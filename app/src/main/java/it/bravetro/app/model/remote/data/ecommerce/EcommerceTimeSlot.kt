/*
 * Maps one delivery time slot from JSON with Jackson, nesting threshold lists and a point of
 * service. Every field is nullable with a null default, so a slot read from partial JSON lacks
 * only the missing values.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers must null-check each value. Available and full are separate flags, and the time fields
 * are plain Long values whose unit this class does not fix.
 */
data class EcommerceTimeSlot(
    @JsonProperty("available")
    val available: Boolean? = null,
    @JsonProperty("date")
    val date: Long? = null,
    @JsonProperty("deliveryArea")
    val deliveryArea: String? = null,
    @JsonProperty("deliveryAreaCostRanges")
    val deliveryAreaCostRanges: List<Int>? = null,
    @JsonProperty("deliveryThresholds")
    val deliveryThresholds: List<EcommerceThresholds>? = null,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("endTime")
    val endTime: Long? = null,
    @JsonProperty("extension")
    val extension: Long? = null,
    @JsonProperty("pointOfService")
    val pointOfService: PointOfService? = null,
    @JsonProperty("reservationLength")
    val reservationLength: Long? = null,
    @JsonProperty("serviceSurchargeThresholds")
    val serviceSurchargeThresholds: List<EcommerceThresholds>? = null,
    @JsonProperty("slotId")
    val slotId: String? = null,
    @JsonProperty("startTime")
    val startTime: Long? = null,
    @JsonProperty("timeslotDiscount")
    val timeslotDiscount: Long? = null,
    @JsonProperty("full")
    val full: Boolean? = null
)
