package com.dravitro.wallet.enums

/**
 * How a payment through the XPay card gateway ended, as the wallet server is told.
 */
enum class XPayTransactionStatus(private val code: Int) {
    SUCCESS(0),
    KO(1),
    SOFT_DECLINE(2);

    fun getCode(): Int = code
}
