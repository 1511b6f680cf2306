package com.dravitro.wallet.enums

/**
 * Error codes of the XPay card gateway the wallet reacts to.
 */
enum class XPayError(val code: String) {
    /** The issuer declined softly: the payment may be tried once more. */
    SOFT_DECLINE("91004")
}
