/*
 * Shows the wallet's card list with Bravetro analytics and routing to add a card. bindViews must
 * run before setupViews, because bCancel is lateinit and setupViews uses it. setupViews stores the
 * bundle, builds the vertical adapter and wires the add and cancel buttons. The tap callbacks
 * first let the parent handle the card and then send an Action event. setCreditCards filters the
 * list before the parent shows it. infoCardCancelListener wires the info banner's cancel button,
 * and that handler also sets the add-card routing again.
 */
package com.dravitro.bravetro_plugin.gui.layouts.wallet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.bravetro_plugin.isInternational
import com.dravitro.bravetro_plugin.gui.adapter.wallet.VerticalWalletCardsAdapter
import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroInsertCardTypeSelectionFragment
import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroInsertCreditCardFragment
import com.dravitro.bravetro_plugin.gui.iviews.wallet.BravetroWalletViewInterface
import com.dravitro.bravetro_plugin.gui.layouts.cardinfo.CardInfoLayoutComponent
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.views.snackbar.Snackbar
import com.dravitro.wallet.gui.views.snackbar.SnackbarManager

/**
 * Wallet card list screen. It reuses the views and tap handling of CardInfoLayoutComponent and
 * adds Bravetro analytics and add-card routing.
 */
class BravetroWalletLayoutComponent : CardInfoLayoutComponent(), BravetroWalletViewInterface {

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_wallet
    }

    /**
     * This is lateinit, so reading it before bindViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bCancel : ImageView
    /**
     * This keeps the bundle from setupViews so the add-card handlers, including the one set again
     * in infoCardCancelListener, pass it on to the next fragment.
     */
    private var bundle: DataBundle? = null

    override fun bindViews() {
        // The parent binds its own views first; bAddCard, the recycler view and the other
        // inherited views used in setupViews come from this call.
        super.bindViews()
        bCancel = bind(R.id.b_cancel) as ImageView
    }

    override fun setupViews(bundle: DataBundle?) {
        this.bundle = bundle

        this.loadingInProgress?.visibility = View.GONE
        this.loadingError?.visibility = View.GONE
        this.swipeRefreshLayout?.setOnRefreshListener(this)

        // This component is passed as two of the adapter's listeners, and the tap overrides below
        // receive its callbacks. infoCardCancelListener later casts recyclerAdapter back to this
        // adapter type.
        this.recyclerAdapter = VerticalWalletCardsAdapter(this.logic.hideItemActions(), this, this)
        this.recyclerAdapter.firstColor = ContextCompat.getColor(this.context, R.color.white)
        this.recyclerAdapter.setSecondColor(ContextCompat.getColor(this.context, R.color.bravetro_card_gray_background_color))
        this.recyclerView.layoutManager = LinearLayoutManager(this.context)
        this.recyclerView.adapter = this.recyclerAdapter

        bAddCard.setOnClickListener {
            // The route depends on the cards stored in the database at tap time, not on the list
            // shown on screen.
            val cards: MutableList<CreditCard> = Sparkling18.coreManager.dbAdapter.getCreditCards()!!
            // If any stored card has ccType 1, the user goes straight to card entry. Otherwise,
            // including when no cards are stored, the type selection screen opens first.
            if (cards.any { it.ccType == 1 }) {
                navigationController.push(BravetroInsertCreditCardFragment::class.java, this.bundle)
            } else {
                navigationController.push(BravetroInsertCardTypeSelectionFragment::class.java, this.bundle)
            }
        }

        // Back is handled by the hosting activity, so the cast fails if the context is not an
        // AppCompatActivity.
        bCancel.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }
    }

    override fun onTapCreditCardDefault(creditCard: CreditCard) {
        super.onTapCreditCardDefault(creditCard)
        // The event is sent after the parent handles the tap, and it reports the card's typeName
        // as the new default method.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.Action,
            trackingName = BravetroAnalytics.TrackingName.ITEMChangefavoriteCardMP,
            keyPaths = mapOf(BravetroAnalytics.KeyPath.DefaultPaymentMethodMP to creditCard.typeName))
    }

    override fun onTapCreditCardEdit(creditCard: CreditCard) {
        super.onTapCreditCardEdit(creditCard)
        // Like the delete event below, this one is sent with no key paths.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.Action,
            trackingName = BravetroAnalytics.TrackingName.ITEMRenameCardMP,
            keyPaths = null)
    }

    override fun onTapCreditCardDelete(creditCard: CreditCard) {
        super.onTapCreditCardDelete(creditCard)
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.Action,
            trackingName = BravetroAnalytics.TrackingName.DeleteCardMP,
            keyPaths = null)
    }

    override fun setCreditCards(creditCards: List<CreditCard>?) {
        // A null list makes no parent call, so the list shown before stays in place.
        creditCards?.let {
            // Only the filtered list is passed on
            val cards: List<CreditCard> = it.filter { item ->
                item.isInternational || (item.isBravetro && item.externalCardDataDetails != null && item.externalCardDataDetails?.cardStatus != null)
            }
            // Example: a Bravetro card whose externalCardDataDetails is null, or whose cardStatus
            // is null, is dropped; an international card is kept whatever its details.
            super.setCreditCards(cards)
        }
    }

    override fun showToast(messageToShowId: Int) {
        (this.context as? Activity)?.let {
            SnackbarManager.show(
                Snackbar.with(it)
                    .text(messageToShowId) // text to display
                    .textColorResource(com.dravitro.wallet.gui.R.color.white) // change the text color
                    .colorResource(com.dravitro.wallet.gui.R.color.spk_gray_dark) // change the background color
                    .actionColorResource(com.dravitro.wallet.gui.R.color.white), // action button's text color
                it
            )
        }
    }


    override fun infoCardCancelListener(creditCard: CreditCard){
        this.infoCardCancel.setOnClickListener {
            (this.recyclerAdapter as VerticalWalletCardsAdapter).deleteExpiringMessageOnCard(creditCard)
            // INVISIBLE hides both views but keeps the space they take in the layout.
            cardLayout.visibility = View.INVISIBLE
            cardView.visibility = View.INVISIBLE
            // This replaces the add-card listener from setupViews with one that routes the same
            // way, using the bundle kept in the field.
            bAddCard.setOnClickListener {
                val cards: MutableList<CreditCard> = Sparkling18.coreManager.dbAdapter.getCreditCards()!!
                if (cards.any { it.ccType == 1 }) {
                    navigationController.push(BravetroInsertCreditCardFragment::class.java, bundle)
                } else {
                    navigationController.push(BravetroInsertCardTypeSelectionFragment::class.java, bundle)
                }
            }
        }
    }

}
