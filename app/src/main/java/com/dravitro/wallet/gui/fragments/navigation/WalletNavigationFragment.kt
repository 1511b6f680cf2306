/*
 * Hosts the wallet screens in a navigation container and picks the first screen from a
 * WalletStartMode given at creation. newInstance stores the mode and the listener. On first run,
 * NORMAL pushes VerticalWalletFragment, INSERT_CREDIT_CARD pushes InsertCreditCardFragment with a
 * "skippedWallet" flag, and any other mode pushes nothing. Messages are ignored.
 */
package com.dravitro.wallet.gui.fragments.navigation

import android.os.Bundle
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.enums.WalletStartMode
import com.dravitro.wallet.gui.fragments.impl.wallet.InsertCreditCardFragment
import com.dravitro.wallet.gui.fragments.impl.wallet.VerticalWalletFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.WalletNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class WalletNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>() {

    init {
        setName("Wallet")
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        setLayoutComponent(WalletNavigationLayoutComponent())
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        // A new anonymous object is returned on every call, so separate calls never return the
        // same instance.
        return object : EmptyLogicInterface {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Only newInstance assigns this, so a fragment constructed directly keeps NORMAL.
     */
    private var mode = WalletStartMode.NORMAL

    override fun onFirstRun() {
        super.onFirstRun()
        when (mode) {
            WalletStartMode.NORMAL -> push(VerticalWalletFragment::class.java)
            WalletStartMode.INSERT_CREDIT_CARD -> {
                // Only this branch passes arguments, with "skippedWallet" set to true, while the
                // NORMAL branch pushes with none.
                val bundle = DataBundle()
                bundle.put("skippedWallet", true)
                push(InsertCreditCardFragment::class.java, bundle)
            }
            else -> {
            }
        }
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {
    }

    companion object {

        fun newInstance(mode: WalletStartMode, listener: FragmentListener): WalletNavigationFragment {
            val fragment = WalletNavigationFragment()
            fragment.mode = mode
            fragment.setListener(listener)

            return fragment
        }
    }
}
