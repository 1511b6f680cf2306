/*
 * Extends the wallet's credit-card selection screen so that it builds a Bravetro card layout. The
 * card passed in the fragment data under SELECTED_CARD_KEY is preselected. Tapped cards are
 * stored, and openSelectCreditCard hands the base data back through the navigation controller.
 * Both loading and refresh show the Bravetro progress loader.
 */
package com.dravitro.bravetro_plugin.gui.fragments.payment

import com.dravitro.bravetro_plugin.gui.layouts.payment.BravetroSelectCardLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.fragments.impl.payment.SelectCreditCardFragment
import com.dravitro.wallet.gui.logic.BravetroSelectCardWalletLogicInterface

class BravetroSelectCreditCardFragment : SelectCreditCardFragment(),
    BravetroSelectCardWalletLogicInterface {

    companion object {
        const val SELECTED_CARD_KEY = "BravetroSelectCreditCardFragment.SelectedCardKey"
    }

    /**
     * Null until onCardTapped stores the user's choice.
     */
    private var selectedCreditCard: CreditCard? = null

    override fun onResume() {
        Log.d("NEXI-WALLET-SDK-SLIM BravetroSelectCreditCardFragment", " > onResume")
        super.onResume()
    }

    override fun createLayoutComponent() {
        val selectedCreditCard = extractSelectedCard(data)
        layoutComponent = BravetroSelectCardLayoutComponent(selectedCreditCard)
    }

    private fun extractSelectedCard(dataBundle: DataBundle?): CreditCard? {
        // The safe cast gives null when the bundle is null, the key is absent or the value is not
        // a CreditCard, so the layout then starts with no card preselected.
        return dataBundle?.get(SELECTED_CARD_KEY) as? CreditCard?
    }

    override fun openSelectCreditCard(baseData: DataBundle) {
        navigationController.back(1005, baseData)
    }

    override fun onCardTapped(creditCard: CreditCard) {
        selectedCreditCard = creditCard
    }

    override fun showLoading(message: String?) {
        context?.let {
            val loader = BravetroProgressLoader(it)
            showCustomLoading(loader)
        }
    }

    override fun showLoading(message: Int) {
        showLoading(null)
    }

    override fun refreshStarted() {
        super.refreshStarted()
        // requireContext throws if the fragment is detached, whereas showLoading skips silently.
        val loader = BravetroProgressLoader(this.requireContext())
        showCustomLoading(loader)
    }
}
