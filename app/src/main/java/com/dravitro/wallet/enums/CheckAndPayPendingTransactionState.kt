package com.dravitro.wallet.enums

/**
 * How a check for a pending payment ended: none was pending, it was paid, the payment failed or
 * the check itself failed.
 */
enum class CheckAndPayPendingTransactionState {
    NO_PENDING,
    PAID,
    PAYMENT_ERROR,
    PENDING_ERROR
}
