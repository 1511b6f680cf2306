/*
 * Hosts the wallet section and picks its first screen from the WalletStartMode given to
 * newInstance. That screen is the wallet itself, the credit card form flagged with
 * "skippedWallet", or, for external cards, either the credit card form or the card type selection,
 * depending on the cards already stored in the core database. The mode must be set before the
 * first run, because onFirstRun reads it once; without newInstance it stays NORMAL. The fragment
 * also names itself "Wallet", enables the options menu and shows a BravetroProgressLoader while
 * loading.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import android.os.Bundle

import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroInsertCardTypeSelectionFragment
import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroInsertCreditCardFragment
import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroWalletFragment
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.enums.WalletStartMode
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.WalletNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class BravetroWalletNavigationFragment: NavigationFragment<EmptyLogicInterface, ViewInterface>() {

    private var mode: WalletStartMode = WalletStartMode.NORMAL

    init {
        // The name is assigned at construction, before any push can use it.
        name = "Wallet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opts this fragment into options menu callbacks from its host.
        this.setHasOptionsMenu(true)
    }


    override fun onFirstRun() {
        super.onFirstRun()
        Log.d("NEXI-WALLET-SDK-SLIM BravetroWalletNavigationFragment", " > ShowWallet: " + mode)
        // Any mode not listed below pushes nothing and leaves the container empty.
        when (mode) {
            WalletStartMode.NORMAL -> {
                push(BravetroWalletFragment::class.java)
            }
            WalletStartMode.INSERT_CREDIT_CARD -> {
                val data = DataBundle()
                // Only this path sets skippedWallet; the NORMAL path pushes the wallet with no
                // bundle at all.
                data.put("skippedWallet", true)
                push(BravetroInsertCreditCardFragment::class.java, data)
            }
            WalletStartMode.INSERT_EXTERNAL_CARD -> {
                // If a stored card has type 1 show the Insert credit card instead of the
                // CardTypeSelector
                val data = DataBundle()
                val creditCards = Sparkling18.coreManager.dbAdapter.getCreditCards()
                // For stored ccType values [2, 1], a match is found and the credit card form
                // opens. For [2, 3] or an empty list, the type selection opens. Both receive the
                // same empty bundle.
                if(creditCards.any { it.ccType == 1 }){
                    push(BravetroInsertCreditCardFragment::class.java, data)
                }else {
                    push(BravetroInsertCardTypeSelectionFragment::class.java, data)
                }
            }
            else -> {
            }
        }
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = WalletNavigationLayoutComponent()
    }

    override fun showLoading(message: String?) {
        this.context?.let {
            val progressLoader = BravetroProgressLoader(it)
            showCustomLoading(progressLoader)
        }
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }


    /**
     * Returns a new empty implementation on every call, not this fragment.
     */
    override fun getLogicInterface(): EmptyLogicInterface {
        return object : EmptyLogicInterface {
        }
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {

    }



    companion object {

        /**
         * The mode and listener are both stored before the fragment is returned, so onFirstRun
         * sees the requested mode instead of the NORMAL default.
         */
        fun newInstance(mode: WalletStartMode, listener: FragmentListener): BravetroWalletNavigationFragment {
            val fragment = BravetroWalletNavigationFragment()
            fragment.mode = mode
            fragment.setListener(listener)
            return fragment
        }
    }


}
