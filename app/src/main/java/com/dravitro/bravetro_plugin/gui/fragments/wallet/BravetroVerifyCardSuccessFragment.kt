/*
 * Shows the card-verification success page and handles its close action. The skippedWallet flag
 * from setData chooses between ending the flow and a fresh stack holding only
 * BravetroWalletFragment, so setData must come before close.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.dravitro.bravetro_plugin.gui.layouts.wallet.BravetroVerifyCardSuccessLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroVerifyCardSuccessLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.framework.ViewInterface

@Keep
class BravetroVerifyCardSuccessFragment: FrameworkFragment<BravetroVerifyCardSuccessLogicInterface, ViewInterface>(), BravetroVerifyCardSuccessLogicInterface {

    /**
     * Stays false unless setData finds the key set, so by default close goes back to the wallet.
     */
    private var skippedWallet = false

    override fun setData(data: DataBundle) {
        super.setData(data)
        // A missing key yields false; the base class gets the bundle first.
        this.skippedWallet = data.getBoolean("skippedWallet", false)
    }

    /**
     * A new BravetroProgressLoader is built on each call and skipped when the fragment is
     * detached; the resource-id overload delegates here.
     */
    override fun showLoading(message: String?) {
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
    }

    override fun showLoading(@StringRes messageResId: Int) {
        showLoading(null)
    }

    /**
     * No framework message changes this screen.
     */
    override fun messageReceived(messageId: Int, data: DataBundle?) {
    }

    /**
     * Mirrors the failure screen: a skipped wallet closes the flow, otherwise BravetroWalletFragment
     * is pushed onto an emptied stack.
     */
    override fun close() {
        if (skippedWallet) {
            navigationController.close()
        } else {
            navigationController.cleanNavigationStack()
            navigationController.push(BravetroWalletFragment::class.java)
        }
    }

    override fun createLayoutComponent() {
        setLayoutComponent(BravetroVerifyCardSuccessLayoutComponent())
    }

    /**
     * Returning this sends logic-interface calls such as close to this fragment.
     */
    override fun getLogicInterface(): BravetroVerifyCardSuccessLogicInterface? {
        return this
    }
}
