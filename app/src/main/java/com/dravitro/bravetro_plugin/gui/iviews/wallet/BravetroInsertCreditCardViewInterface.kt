/*
 * Extends the credit card insertion view so it can be given a card and can return a PAN string
 * through getBravetroPan.
 */
package com.dravitro.bravetro_plugin.gui.iviews.wallet

import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.iviews.InsertCreditCardViewInterface

interface BravetroInsertCreditCardViewInterface : InsertCreditCardViewInterface {

    fun setCreditCard(card: CreditCard)

    fun getBravetroPan(): String
}
