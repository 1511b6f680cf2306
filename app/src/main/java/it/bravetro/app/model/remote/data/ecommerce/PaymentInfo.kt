package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dettagli sul pagamento.
 */
data class PaymentInfo (
    @JsonProperty("authorizationCurrencyIso")
    val authorizationCurrencyIso: String? = null,

    @JsonProperty("authorizationValue")
    val authorizationValue: Float? = null,

    @JsonProperty("captureAmount")
    val captureAmount: Long? = null,

    @JsonProperty("operationID")
    val operationID: String? = null,

    @JsonProperty("paymentAuthorizationCode")
    val paymentAuthorizationCode: String? = null,

    @JsonProperty("paymentMethod")
    val paymentMethod: String? = null,

    @JsonProperty("paymentMethodDescription")
    val paymentMethodDescription: String? = null,

    @JsonProperty("paymentServiceProvider")
    val paymentServiceProvider: String? = null,

    @JsonProperty("preauthorizationExtraAmount")
    val preauthorizationExtraAmount: Long? = null,

    @JsonProperty("transactionDate")
    val transactionDate: String? = null,

    @JsonProperty("transactionStatus")
    val transactionStatus: String? = null
)
