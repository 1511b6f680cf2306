/*
 * Callback that receives the card to activate, which may be null.
 */
package com.dravitro.bravetro_plugin.gui.listener

import com.dravitro.wallet.domain.CreditCard

fun interface OnActivateCardListener {
    fun onActivateCard(card: CreditCard?)
}
