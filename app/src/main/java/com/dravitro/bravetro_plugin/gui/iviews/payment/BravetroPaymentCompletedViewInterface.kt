/*
 * Contract for a payment result view. Success takes a transaction and an optional card id that
 * defaults to null. Failure takes a nullable transaction and a nullable error code.
 */
package com.dravitro.bravetro_plugin.gui.iviews.payment

import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.ViewInterface

interface BravetroPaymentCompletedViewInterface : ViewInterface {

    fun showTransactionSuccessful(transaction: Transaction, creditCardId: Int? = null)

    fun showTransactionFailed(transaction: Transaction?, error: ErrorCode?)
}
