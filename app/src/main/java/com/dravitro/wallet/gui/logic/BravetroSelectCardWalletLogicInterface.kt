/*
 * Wallet logic contract extended with a callback for a tapped card.
 */
package com.dravitro.wallet.gui.logic

import com.dravitro.wallet.domain.CreditCard

interface BravetroSelectCardWalletLogicInterface : AbsWalletLogicInterface {

    fun onCardTapped(creditCard: CreditCard)

}
