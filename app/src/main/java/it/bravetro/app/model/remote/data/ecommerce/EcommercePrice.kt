package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.commons.extensions.orZero

data class EcommercePrice(
    @JsonProperty("currencyIso") private val currencyIso: String? = null,
    @JsonProperty("formattedValue") private val formattedValue: String? = null,
    @JsonProperty("priceByWeight") val priceByWeight: Float? = null,
    @JsonProperty("priceByWeightUnit") val priceByWeightUnit: String? = null,
    @JsonProperty("value") val value: Float? = null,
) {
    /**
     * Gives this price only when value is above zero and formattedValue is non-empty; otherwise
     * null, so a 0f price shows nothing.
     */
    fun takeIfNotZero(): EcommercePrice? {
        return if (value.orZero() > 0f && formattedValue.isNullOrEmpty().not()) {
            this
        } else null
    }
}
