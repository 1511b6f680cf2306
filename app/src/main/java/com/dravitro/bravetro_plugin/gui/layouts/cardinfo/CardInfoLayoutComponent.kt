/*
 * Shows an info card above a vertical wallet layout when the cards adapter reports a blocked,
 * expiring or expired card. bindViews fills the five lateinit views, so the three callbacks work
 * only after it has run. Each callback first hands the card to the subclass's
 * infoCardCancelListener, then sets the texts and the visibility. The blocked case takes its
 * visibility from the caller. The expiring and expired cases always show the card with the second
 * line hidden.
 */
package com.dravitro.bravetro_plugin.gui.layouts.cardinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.isBlockedTerminal
import com.dravitro.bravetro_plugin.utils.adapters.CardsAdapter
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.layouts.VerticalWalletLayoutComponent

/**
 * Base class that contains the implementation of the "AlertDialogInterface" interface and the
 * follows method:
 * - onShowInfoCardBlockedRequired
 * - onShowInfoCardExpiringRequired
 * - onShowInfoCardExpiredRequired
 */
abstract class CardInfoLayoutComponent : VerticalWalletLayoutComponent(),
    CardsAdapter.AlertDialogInterface {

    /**
     * These five are set only in bindViews; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardView: CardView
    lateinit var cardLayout: ConstraintLayout
    lateinit var infoCardText1: TextView
    lateinit var infoCardText2: TextView
    lateinit var infoCardCancel: ImageView

    override fun bindViews() {
        super.bindViews()
        cardView = bind(R.id.info_card)
        cardLayout = bind(R.id.card_layout)
        infoCardText1 = bind(R.id.tv_card_text1)
        infoCardText2 = bind(R.id.tv_card_text2)
        infoCardCancel = bind(R.id.iv_card_cancel)
    }

    /**
     * Subclasses wire the cancel icon for the given card; each callback calls this before it
     * changes any text.
     */
    abstract fun infoCardCancelListener(creditCard: CreditCard)

    override fun onShowInfoCardBlockedRequired(creditCard: CreditCard, visibility: Int) {
        infoCardCancelListener(creditCard)
        infoCardText1.text = context.getString(R.string.bravetro_info_card_title1)
        infoCardText2.visibility = visibility
        // A terminal block shows the remove-from-wallet text and any other block shows the second
        // title. Passing View.GONE hides this line, the card and its layout, although the first
        // text is still set.
        infoCardText2.text = context.getString(if (creditCard.isBlockedTerminal) R.string.bravetro_info_card_elimina_da_wallet else R.string.bravetro_info_card_title2)
        cardView.visibility = visibility
        cardLayout.visibility = visibility
    }

    override fun onShowInfoCardExpiringRequired(creditCard: CreditCard) {
        infoCardCancelListener(creditCard)
        infoCardText1.text = context.getString(R.string.bravetro_info_card_title3, creditCard.getAlias())
        infoCardText2.visibility = View.GONE
        cardView.visibility = View.VISIBLE
        cardLayout.visibility = View.VISIBLE
    }

    override fun onShowInfoCardExpiredRequired(creditCard: CreditCard) {
        infoCardCancelListener(creditCard)
        infoCardText1.text = context.getString(R.string.bravetro_info_card_title4, creditCard.getAlias())
        infoCardText2.visibility = View.GONE
        cardView.visibility = View.VISIBLE
        cardLayout.visibility = View.VISIBLE
    }
}
