/*
 * Outcome of a pending-transaction check: Pending carries its own status, while NoPending and
 * Error fix it at 0 and -1.
 */
package com.dravitro.wallet.enums

sealed class CheckPendingTransactionStatus(open val status: Long) {
    data class Pending(override val status: Long) : CheckPendingTransactionStatus(status)

    object NoPending : CheckPendingTransactionStatus(0)

    object Error : CheckPendingTransactionStatus(-1)

}
