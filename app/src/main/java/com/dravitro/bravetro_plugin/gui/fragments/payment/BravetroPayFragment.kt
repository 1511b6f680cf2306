package com.dravitro.bravetro_plugin.gui.fragments.payment

import com.dravitro.bravetro_plugin.AUTHORIZATION_LENGTH
import com.dravitro.bravetro_plugin.BRAVETRO_CARD_SELECTED_FOR_PAYMENT
import com.dravitro.bravetro_plugin.IS_PAYMENT_STARTED
import com.dravitro.bravetro_plugin.analyticTypeName
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.iviews.payment.BravetroPayViewInterface
import com.dravitro.bravetro_plugin.gui.layouts.payment.BravetroPayLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.fragments.base.AbstractPayFragment
import com.dravitro.wallet.gui.fragments.impl.payment.DefaultPayFragment
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.interfaces.AuthorizationListener
import com.dravitro.wallet.transactions.utils.TransactionError

/**
 * The plugin's pay screen: the wallet pay logic with the plugin's layout, authorization and card
 * selection. It shares its data with the payment navigation, which shows the outcome: the keys
 * put here for the authorization (listener, PIN length, Bravetro card flag, card type name) stay
 * in the data, so after a wrong PIN the navigation can open the authorization again on them.
 */
class BravetroPayFragment : DefaultPayFragment() {

    companion object {
        /**
         * Length of the BravetroCard PIN; the other cards use the 4 digit wallet PIN.
         */
        private const val BRAVETRO_CARD_PIN_LENGTH = 5
        private const val WALLET_PIN_LENGTH = 4
    }

    init {
        name = "Payment"
    }

    override fun createLayoutComponent() {
        val payLayoutComponent = BravetroPayLayoutComponent()
        payLayoutComponent.dialogListener = this
        layoutComponent = payLayoutComponent
    }

    override fun cardsListSuccess(creditCards: MutableList<CreditCard>?) {
        super.cardsListSuccess(creditCards)
        (view as BravetroPayViewInterface).updateView()
    }

    /**
     * The card list opens on the card selected now; the card chosen comes back with message 1005.
     */
    override fun changeCard() {
        data.put(BravetroSelectCreditCardFragment.SELECTED_CARD_KEY, selectedCard)
        navigationController.push(BravetroSelectCreditCardFragment::class.java, data)
    }

    /**
     * A BravetroCard is authorized with its own 5 digit PIN and no fingerprint, the other cards
     * with the wallet PIN or the fingerprint. Once a code is given the payment is in progress.
     */
    override fun askPin(transaction: Transaction?, authorizationListener: AuthorizationListener) {
        val creditCard = selectedCard
        val bravetroCard = creditCard != null && creditCard.isBravetro
        data.put(BRAVETRO_CARD_SELECTED_FOR_PAYMENT, bravetroCard)
        data.put(AUTHORIZATION_LENGTH, if (bravetroCard) BRAVETRO_CARD_PIN_LENGTH else WALLET_PIN_LENGTH)
        data.put("cardTypeName", creditCard?.analyticTypeName())
        data.put(IS_PAYMENT_STARTED, false)
        data.put(AuthorizationFragment.LISTENER_KEY, object : AuthorizationFragment.Listener {
            override fun onAuthorizationCode(authorizationCode: AuthorizationCode?) {
                data.put(IS_PAYMENT_STARTED, true)
                authorizationListener.onComplete(authorizationCode)
                if (!askedCv2) {
                    view.paymentStarted()
                }
            }

            override fun onCancel() {
            }
        })
        navigationController.push(BravetroAuthorizationFragment::class.java, data)
    }

    /**
     * The failure goes to the navigation in this screen's data, so a wrong PIN can be typed again
     * with the same authorization listener.
     */
    override fun paymentFailed(transactionError: TransactionError?, transaction: Transaction?) {
        closeLoading()
        data.put(AbstractPayFragment.TRANSACTION_ERROR_KEY, transactionError)
        data.put(AbstractPayFragment.TRANSACTION_KEY, transaction ?: this.transaction)
        selectedCard?.let { data.put(AbstractPayFragment.CARD_ID_KEY, it.id) }
        navigationController.sendMessage(1001, data)
    }

    override fun showLoading(message: String?) {
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }
}
