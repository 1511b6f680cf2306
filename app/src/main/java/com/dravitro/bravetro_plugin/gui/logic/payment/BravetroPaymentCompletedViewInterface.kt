/*
 * View contract for showing whether a payment transaction succeeded or failed.
 */
package com.dravitro.bravetro_plugin.gui.logic.payment

import com.dravitro.wallet.gui.framework.ViewInterface

interface BravetroPaymentCompletedViewInterface : ViewInterface {
    fun showTransactionSuccessful()
    fun showTransactionFailed()
}
