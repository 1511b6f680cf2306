/*
 * Turns the raw string codes of an order response into typed enum values. Subclasses supply the
 * nullable string fields, and each derived property scans its enum for the entry whose id equals
 * that string. A null, unknown or differently cased string gives null instead of throwing. Nothing
 * is cached, so every read repeats the scan against the current field value.
 */
package it.bravetro.app.model.remote.data.ecommerce

import it.bravetro.app.model.remote.data.GenericResponse

/**
 * The fields are open, so a subclass can redeclare them with its own backing values, and the
 * getters below then read those overrides.
 */
abstract class AEcommerceOrderModel(
    open val status: String? = null,
    open val serviceType: String? = null,
    open val paymentInfo: PaymentInfo? = null,
    open val paymentMode: String? = null,
    open val productSubstitutionMode: String? = null
): GenericResponse() {

    val orderStatus: Status?
        get() {
        // The match is exact and case-sensitive, so "DELIVERED_PICKED" yields DELIVERED_PICKED but
        // "delivered_picked" yields null.
        return Status.values().firstOrNull { it.id == this.status }
    }

    val orderServiceType: ServiceType?
        get() {
        return ServiceType.values().firstOrNull { it.id == this.serviceType }
    }

    val orderTransactionStatus: TransactionStatus?
        get() {
        // When paymentInfo is null, the comparison is against null. No id is null, so the result
        // is null.
        return TransactionStatus.values().firstOrNull { it.id == paymentInfo?.transactionStatus }
    }

    val orderPaymentMode: PaymentMode?
        get() {
        return PaymentMode.values().firstOrNull { it.id == this.paymentMode }
    }

    val orderSubstitutionMode: SubstitutionMode?
        get() {
        return SubstitutionMode.values().firstOrNull { it.id == this.productSubstitutionMode }
    }

    /**
     * Each id repeats its constant name, but lookups compare id, not name, so renaming a constant
     * is harmless while its id stays the same.
     */
    enum class Status(val id: String) {
        CONFIRMED("CONFIRMED"),
        CANCELLED_BY_CP("CANCELLED_BY_CP"),
        CANCELLED_BY_OMS("CANCELLED_BY_OMS"),
        CANCELLED_BY_USER("CANCELLED_BY_USER"),
        CUSTOMER_DELAYED("CUSTOMER_DELAYED"),
        DELIVERED_PICKED("DELIVERED_PICKED"),
        DELIVERY_DELAYED("DELIVERY_DELAYED"),
        DELIVERY_FAILED("DELIVERY_FAILED"),
        OUT_FOR_DELIVERY("OUT_FOR_DELIVERY"),
        PICKER_DELAYED("PICKER_DELAYED"),
        READY_FOR_COLLECTION("READY_FOR_COLLECTION"),
        READY_FOR_DELIVERY("READY_FOR_DELIVERY"),
        READY_FOR_PREPARATION("READY_FOR_PREPARATION"),
        IN_PREPARATION("IN_PREPARATION"),
        CANCELLED_BY_CUSTOMER_CARE("CANCELLED_BY_CUSTOMER_CARE"),
        OUT_FOR_LOCKER("OUT_FOR_LOCKER"),
        NOT_DELIVERED("NOT_DELIVERED")
    }
    enum class ServiceType(val id: String) {
        HOME_DELIVERY("HOME_DELIVERY"),
        ORDER_AND_COLLECT("ORDER_AND_COLLECT")
    }
    enum class TransactionStatus(val id: String) {
        ACCEPTED("ACCEPTED"),
        ERROR("ERROR"),
        REJECTED("REJECTED"),
        REVIEW("REVIEW")
    }
    enum class PaymentMode(val id: String) {
        PAYMENT_IN_PDV("PAYMENT_IN_PDV"),
        PAYMENT_ONLINE("PAYMENT_ONLINE")
    }
    enum class SubstitutionMode(val id: String) {
        NO_SUBSTITUTION("NO_SUBSTITUTION"),
        PUNCTUAL_SUBSTITUTION("PUNCTUAL_SUBSTITUTION"),
        AUTOMATIC_SUBSTITUTION("AUTOMATIC_SUBSTITUTION"),
        SEMI_AUTOMATIC_SUBSTITUTION("SEMI_AUTOMATIC_SUBSTITUTION")
    }

}
