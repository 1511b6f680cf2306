/*
 * Holds one e-commerce order as Jackson reads it from JSON. Each property is mapped to its JSON
 * key and defaults to null, so a missing key leaves it null. Status, service type, payment info
 * and payment mode are overridden here and also passed to the AEcommerceOrderModel constructor.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class EcommerceOrder(
    @JsonProperty("amendExpirationDate") val amendExpirationDate: Long? = null,
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("created") val created: Long? = null,
    @JsonProperty("deliveryAddress") val deliveryAddress: EcommerceAddress? = null,
    @JsonProperty("deliveryAreaName") val deliveryAreaName: String? = null,
    @JsonProperty("guid") val guid: String? = null,
    @JsonProperty("migrated") val migrated: Boolean? = null,
    @JsonProperty("paymentInfo") override val paymentInfo: PaymentInfo? = null,
    @JsonProperty("paymentMode") override val paymentMode: String? = null,
    @JsonProperty("serviceType") override val serviceType: String? = null,
    @JsonProperty("status") override val status: String? = null,
    @JsonProperty("statusDisplay") val statusDisplay: String? = null,
    @JsonProperty("timeSlot") val timeSlot: EcommerceTimeSlot? = null,
    @JsonProperty("totalPrice") val totalPrice: EcommercePrice? = null,
) : AEcommerceOrderModel(status, serviceType, paymentInfo, paymentMode) {

    /**
     * These are the filter choices that EcommerceOrdersFilterModel resolves by matching incoming
     * strings against id. Each id equals its constant's name.
     */
    enum class Time(val id: String) {
        LAST_THREE_MONTH("LAST_THREE_MONTH"),
        LAST_SIX_MONTH("LAST_SIX_MONTH"),
        LAST_YEAR("LAST_YEAR"),
        ALL("ALL");
    }
}
