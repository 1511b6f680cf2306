/*
 * Fetches the user's external-service cards when the view is created, then either shows them in a
 * card pager or moves on to BravetroInsertCreditCardFragment. onViewCreated shows the loader and
 * starts an asynchronous API call. The callback from getCreditCardsListener picks the next step:
 * an empty list or a failed call pushes the insert screen after one back-stack pop, and a missing
 * response empties the whole stack first. With cards, populateAdapterWithCards fills the pager and
 * wires the activate button, so the card on the visible page is logged and sent to the insert
 * screen.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.adapter.wallet.BravetroCardPagerAdapter
import com.dravitro.bravetro_plugin.gui.iviews.wallet.BravetroInsertCardTypeSelectionViewInterface
import com.dravitro.bravetro_plugin.gui.layouts.wallet.BravetroInsertCardTypeSelectionLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroInsertCardTypeSelectionLogicInterface
import com.dravitro.bravetro_plugin.gui.viewpager.BravetroCardViewPager
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.CardExternalService
import com.dravitro.wallet.api.messages.requests.GetCreditCardsExternalService
import com.dravitro.wallet.api.messages.responses.ResponseGetCreditCardsExternalService
import com.dravitro.wallet.api.v02.GetCreditCardsExternalServiceApiCall
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.interfaces.Callback

/**
 * Lists the user's external-service cards in a pager and sends the chosen one to
 * BravetroInsertCreditCardFragment. With no cards it goes straight to that screen.
 */
@Keep
class BravetroInsertCardTypeSelectionFragment : FrameworkFragment<BravetroInsertCardTypeSelectionLogicInterface, BravetroInsertCardTypeSelectionViewInterface>(), BravetroInsertCardTypeSelectionLogicInterface {

    /**
     * Assigned only in populateAdapterWithCards, so it stays uninitialised when the list is empty
     * or the call fails; reading it on those paths throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: BravetroCardPagerAdapter
    private var creditCardList: List<CardExternalService> = emptyList()
    private lateinit var activateButton: Button


    /**
     * Each call hands the framework a new BravetroProgressLoader; the message text is never
     * displayed.
     */
    override fun showLoading(message: String?) {
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
    }

    /**
     * The resource id is ignored, so both overloads show the same BravetroProgressLoader. Nothing is
     * shown while the fragment has no context.
     */
    override fun showLoading(@StringRes messageResId: Int) {
        showLoading(null)
    }

    /**
     * Framework messages are accepted and dropped; this screen reacts to none of them.
     */
    override fun messageReceived(messageId: Int, data: DataBundle?) {

    }

    override fun createLayoutComponent() {
        setLayoutComponent(BravetroInsertCardTypeSelectionLayoutComponent())
    }

    /**
     * Returning this makes the fragment its own logic layer, so calls through the logic interface,
     * such as addPaymentCard, are handled below.
     */
    override fun getLogicInterface(): BravetroInsertCardTypeSelectionLogicInterface? {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader goes up before the request; every callback path takes it down, either
        // directly or through goToInsertCreditCard.
        this.view.showLoader()
        val getCreditCard = GetCreditCardsExternalServiceApiCall(GetCreditCardsExternalService())
        // The result arrives later through an anonymous Callback that holds a reference to this
        // fragment.
        Sparkling18.coreManager.apiExecutor.execute(getCreditCard, this.getCreditCardsListener())
        activateButton = view.findViewById(R.id.b_activate_card)
    }

    private fun getCreditCardsListener(): Callback<ResponseGetCreditCardsExternalService> {
        return object : Callback<ResponseGetCreditCardsExternalService> {
            override fun success(result: ResponseGetCreditCardsExternalService?) {
                this@BravetroInsertCardTypeSelectionFragment.view.hideLoader()

                val creditCardsToJoin: List<CardExternalService>? = result?.creditCardExternalServiceList
                // Cases: a null response or a null list takes the clean-stack branch, an empty
                // list takes the single-pop branch, and a list of two cards leads to a pager with
                // two pages.
                if (result != null && creditCardsToJoin != null) {
                    if (creditCardsToJoin.isEmpty()) {
                        this@BravetroInsertCardTypeSelectionFragment.goToInsertCreditCard(false)
                    } else {
                        this@BravetroInsertCardTypeSelectionFragment.populateAdapterWithCards(result)
                    }
                } else {
                    // No usable response: restart from a clean navigation stack
                    this@BravetroInsertCardTypeSelectionFragment.goToInsertCreditCard(true)
                }
            }

            /**
             * The error code and message are ignored, so a failed request behaves like an empty
             * card list.
             */
            override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                this@BravetroInsertCardTypeSelectionFragment.goToInsertCreditCard(false)
            }
        }
    }

    private fun populateAdapterWithCards(resultCreditCards: ResponseGetCreditCardsExternalService) {
        // The user may have left the screen before the answer came: there is nothing to fill then.
        val root = getView() ?: return
        // The pager and the activate listener both use creditCards, so pager position n always
        // maps to creditCards[n].
        val creditCardSet: List<CreditCard> = resultCreditCards.creditCards

        pagerAdapter = BravetroCardPagerAdapter(childFragmentManager, creditCardSet)
        view.setCardsAdapter(pagerAdapter)

        // The pager position is read at click time, not when the listener is set: after a swipe to
        // page 1, the second card is sent.
        root.findViewById<Button>(R.id.b_activate_card).setOnClickListener {
            activateCard(resultCreditCards.creditCards[requireView().findViewById<BravetroCardViewPager>(R.id.vp_bravetro_cards).currentItem])
        }
    }

    private fun activateCard(creditCard: CreditCard) {
        // The tracking event for step one of the association flow fires on every tap, before
        // navigation.
        sendAnalyticsWithTrackingType(
            analytics = BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.Action,
            trackingName = BravetroAnalytics.TrackingName.ActivationBravetroCardMP,
            keyPaths = mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP",
                BravetroAnalytics.KeyPath.StepFlusso to "Step.1 Associazione BravetroCard MP",
                BravetroAnalytics.KeyPath.EvStepFlusso to "1",
            )
        )

        // BravetroInsertCreditCardFragment receives the chosen card under "external_card". The other
        // pushes to that screen pass no bundle.
        val bundle = DataBundle()
        bundle.put("external_card", creditCard)
        navigationController.push(BravetroInsertCreditCardFragment::class.java, bundle)
    }



    /**
     * With true, the whole navigation stack is emptied, so the insert screen becomes the only
     * entry. With false, only the latest entry of the controller's child fragment manager is
     * popped before the push.
     */
    private fun goToInsertCreditCard(clearAllBackStackHistory: Boolean) {
        // This call also covers the failure callback, which does not hide the loader itself.
        view.hideLoader()
        if (clearAllBackStackHistory) {
            navigationController.cleanNavigationStack()
        } else {
            navigationController.childFragmentManager.popBackStack()
        }
        navigationController.push(BravetroInsertCreditCardFragment::class.java)
    }

    override fun addBravetroCard() {
        TODO("not implemented")
    }

    /**
     * Unlike activateCard, this pushes the insert screen on top without card data and leaves the
     * stack as it is.
     */
    override fun addPaymentCard() {
        navigationController.push(BravetroInsertCreditCardFragment::class.java)
    }

}
