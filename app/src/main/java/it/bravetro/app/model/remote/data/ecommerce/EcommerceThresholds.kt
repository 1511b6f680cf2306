/*
 * Holds one delivery threshold that Jackson reads from JSON, pairing a minimum cart value with a
 * delivery price.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so a missing JSON key leaves it null, and a null reached differs
 * from false.
 */
data class EcommerceThresholds(
    @JsonProperty("conditionDescription") val conditionDescription: String? = null,
    @JsonProperty("deliveryPrice") val deliveryPrice: EcommercePrice? = null,
    @JsonProperty("minimumCartValue") val minimumCartValue: EcommercePrice? = null,
    @JsonProperty("reached") val reached: Boolean? = null,
)
