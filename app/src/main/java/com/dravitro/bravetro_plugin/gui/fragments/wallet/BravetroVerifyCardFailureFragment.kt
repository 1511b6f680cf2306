/*
 * Shows the card-verification failure page and decides where retry leads. setData must run before
 * retry, because it reads the skippedWallet flag from the incoming bundle. If setData never runs,
 * the flag stays false and retry always rebuilds the stack around BravetroWalletFragment.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.dravitro.bravetro_plugin.gui.layouts.wallet.BravetroVerifyCardFailureLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroVerifyCardFailureLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.framework.ViewInterface

@Keep
class BravetroVerifyCardFailureFragment: FrameworkFragment<BravetroVerifyCardFailureLogicInterface, ViewInterface>(), BravetroVerifyCardFailureLogicInterface {

    /**
     * The default false selects the wallet-rebuild branch of retry.
     */
    private var skippedWallet = false

    override fun setData(data: DataBundle) {
        super.setData(data)
        // super.setData runs first so the base class still receives the bundle; a missing key
        // yields false.
        this.skippedWallet = data.getBoolean("skippedWallet", false)
    }

    /**
     * Nothing is shown while there is no context; the integer overload below forwards here with
     * null.
     */
    override fun showLoading(message: String?) {
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
    }

    override fun showLoading(@StringRes messageResId: Int) {
        showLoading(null)
    }

    /**
     * Incoming framework messages are ignored on this screen.
     */
    override fun messageReceived(messageId: Int, data: DataBundle?) {
    }

    /**
     * If the wallet was skipped, the whole flow closes. Otherwise the stack is cleared and
     * BravetroWalletFragment becomes the only screen, so back never returns to this failure page.
     */
    override fun retry() {
        if (skippedWallet) {
            navigationController.close()
        } else {
            navigationController.cleanNavigationStack()
            navigationController.push(BravetroWalletFragment::class.java)
        }
    }

    override fun createLayoutComponent() {
        setLayoutComponent(BravetroVerifyCardFailureLayoutComponent())
    }

    /**
     * Returning this routes logic-interface calls such as retry to this fragment.
     */
    override fun getLogicInterface(): BravetroVerifyCardFailureLogicInterface? {
        return this
    }

}
