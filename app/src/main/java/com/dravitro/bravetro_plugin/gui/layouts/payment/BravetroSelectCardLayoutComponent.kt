/*
 * Lets the user pick a card for a payment in progress, building on the list and info-card handling
 * of `CardInfoLayoutComponent`. A tapped row that qualifies is stored and enables the select
 * button. Pressing that button may send a change-card analytics event, then hands the card to both
 * the select-card logic and the inherited logic. `setLogicInterface` must run before that press,
 * because `bravetroSelectCardLogic` is lateinit.
 */
package com.dravitro.bravetro_plugin.gui.layouts.payment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.analyticTypeName
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.gui.adapter.transaction.BravetroSelectCardAdapter
import com.dravitro.bravetro_plugin.gui.layouts.cardinfo.CardInfoLayoutComponent
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.enums.CardExternalStatus
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.logic.BravetroSelectCardWalletLogicInterface

class BravetroSelectCardLayoutComponent(val alreadySelectedCard: CreditCard?) : CardInfoLayoutComponent() {

    private lateinit var bCancel: AppCompatImageView
    private lateinit var bSelectCard: Button
    /**
     * Stays null until a qualifying row is tapped, and while it is null the select button does
     * nothing. Later qualifying taps replace it.
     */
    private var selectedCreditCard: CreditCard? = null
    lateinit var bravetroSelectCardLogic: BravetroSelectCardWalletLogicInterface

    override fun setLogicInterface(logicInterface: LogicInterface) {
        // The cast throws unless the logic is a `BravetroSelectCardWalletLogicInterface`. The same
        // object is then passed to the base class as well.
        bravetroSelectCardLogic = logicInterface as BravetroSelectCardWalletLogicInterface
        super.setLogicInterface(logicInterface)
    }

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_select_card;
    }

    override fun bindViews() {
        super.bindViews()
        bCancel = bind(R.id.b_cancel) as AppCompatImageView
        bSelectCard = bind(R.id.b_select_card) as Button
        // These inherited info-card fields are bound here to this layout's own ids, after the base
        // class has done its own binding.
        cardView = bind(R.id.info_card) as CardView
        cardLayout = bind(R.id.card_layout) as ConstraintLayout
        infoCardText1 = bind(R.id.tv_card_text1) as TextView
        infoCardText2 = bind(R.id.tv_card_text2) as TextView
        infoCardCancel = bind(R.id.iv_card_cancel) as ImageView
    }

    override fun setupViews(data: DataBundle?) {
        loadingInProgress?.visibility = View.GONE
        loadingError?.visibility = View.GONE
        swipeRefreshLayout?.setOnRefreshListener(this)
        recyclerAdapter = BravetroSelectCardAdapter(true, this, this, alreadySelectedCard)
        recyclerAdapter.firstColor = ContextCompat.getColor(context, R.color.white)
        recyclerAdapter.secondColor = ContextCompat.getColor(context, R.color.bravetro_card_gray_background_color)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recyclerAdapter

        bCancel.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }

        bSelectCard.setOnClickListener {
            // Without a selected card, the tap is ignored. The analytics event is sent only when
            // the bundle's "transaction" entry is a `Transaction`, yet the card is selected in
            // either case.
            selectedCreditCard?.let { creditCard ->
                data?.get("transaction")?.let {
                    val transaction = it as? Transaction
                    transaction?.let {
                        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CompleteChangeCardMP,
                            mapOf(
                                BravetroAnalytics.KeyPath.CircuitoCardMP to creditCard.analyticTypeName(),
                                BravetroAnalytics.KeyPath.ImportPaymentMP to transaction.amount.toString(),
                                BravetroAnalytics.KeyPath.EvChangeCardDuringPaymentMP to "1"
                            ))
                    }
                }

                // The card goes first to the select-card logic and then to the inherited logic.
                bravetroSelectCardLogic.onCardTapped(creditCard)
                logic.selectCreditCard(creditCard)
            }
        }

        // The button starts disabled and dimmed. Only a qualifying row tap enables it, and nothing
        // here disables it again.
        enable(bSelectCard,false)
    }

    /**
     * A null card or a non-qualifying card changes nothing, so the earlier selection and the
     * enabled button remain. For example, tapping an expired non-customer card after a valid one
     * keeps the valid card selected.
     */
    override fun onTapCreditCardRow(creditCard: CreditCard?) {
        // Expired cards stay selectable when they are customer cards
        if ((creditCard != null && !creditCard.isExpired) || (creditCard != null &&
                    (creditCard.externalCardType == CardExternalStatus.CUSTOMER.code))
        ) {
            selectedCreditCard = creditCard
            enable(bSelectCard, true)
        }
    }

    private fun enable(view: View, enable: Boolean) {
        view.isEnabled = enable
        // Disabled views are drawn at half opacity (alpha 0.5) and enabled ones at full opacity
        // (1.0).
        view.alpha = if (enable) 1f else .5f
    }

    override fun infoCardCancelListener(creditCard: CreditCard) {
        // The tap asks the adapter to drop the expiring message for this card, then hides the info
        // card. `INVISIBLE` keeps its space in the layout, unlike `GONE`.
        infoCardCancel.setOnClickListener {
            (recyclerAdapter as BravetroSelectCardAdapter).deleteExpiringMessageOnCard(creditCard)
            cardLayout.visibility = View.INVISIBLE
            cardView.visibility = View.INVISIBLE
        }
    }
}
