package com.dravitro.bravetro_plugin.gui.logic.wallet

import com.dravitro.wallet.gui.framework.LogicInterface

/**
 * Offers two add actions: a Bravetro card or a payment card.
 */
interface BravetroInsertCardTypeSelectionLogicInterface : LogicInterface {
    fun addBravetroCard()
    fun addPaymentCard()
}
