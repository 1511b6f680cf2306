/*
 * Actions a payment screen offers: retry the payment or close the screen.
 */
package com.dravitro.bravetro_plugin.gui.logic.payment

interface BravetroPaymentLogicInterface {
    fun retry()
    fun close()
}
