package com.dravitro.wallet.enums

/**
 * How cards are added and payments made: through the wallet server alone, or with the XPay card
 * gateway.
 */
enum class PaymentFlowEnum {
    STANDARD,
    XPAY
}
