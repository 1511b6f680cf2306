package com.dravitro.bravetro_plugin.utils.adapters

import com.dravitro.bravetro_plugin.isBlocked
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.R

object CardsAdapter {

    const val CARD_IMG_WIDTH = 45F

    const val CARD_IMG_HEIGHT = 26F

    val PLACEHOLDER_CREDIT_CARD = R.drawable.cc_neutral_credit_card

    val ERROR_RES_ID_CREDIT_CARD = R.drawable.cc_neutral_credit_card

    /**
     * Appends to and returns the same list it was given, so cards already in it stay first. Order
     * is blocked Bravetro cards, then expired non-Bravetro, then expiring non-Bravetro; any other card is
     * left out.
     */
    fun populateOrderedCardList(temporary: MutableList<CreditCard>, creditCards: List<CreditCard>): MutableList<CreditCard> {

        temporary.addAll(
            creditCards.filter { creditCard -> creditCard.isBravetro && creditCard.isBlocked }
        )
        temporary.addAll(creditCards.filter { creditCard -> !creditCard.isBravetro && creditCard.isExpired })
        temporary.addAll(creditCards.filter { creditCard -> !creditCard.isBravetro && creditCard.isExpiring })

        return temporary
    }


    /**
     * Only the first card of the list gets the alert, matched by id; an empty list shows none.
     */
    fun shouldShowAlert(item: CreditCard, cardsWithShowAlertInfo: List<CreditCard>): Boolean {
        return cardsWithShowAlertInfo.isNotEmpty() && cardsWithShowAlertInfo.first().id == item.id
    }

    interface AlertDialogInterface {
        /**
         * Show alert dialog when the credit card is expired.
         */
        fun onShowInfoCardExpiredRequired(bravetroCardViewHolder: CreditCard)

        /**
         * Show alert dialog when the credit card is expiring.
         */
        fun onShowInfoCardExpiringRequired(bravetroCardViewHolder: CreditCard)

        /**
         * Show alert dialog when the credit card is blocked.
         *
         * @param bravetroCardViewHolder card selected
         * @param visibility visibility of the alert dialog
         */
        fun onShowInfoCardBlockedRequired(bravetroCardViewHolder: CreditCard, visibility: Int)
    }
}
