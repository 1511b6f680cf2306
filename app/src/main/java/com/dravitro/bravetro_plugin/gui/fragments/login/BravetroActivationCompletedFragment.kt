/*
 * Swaps in the Bravetro layout and progress loader on the wallet's activation-completed screen.
 * BravetroEnableFingerprintFragment reaches this screen with BUNDLE_FINGER_PRINT_ENABLED set to
 * true.
 */
package com.dravitro.bravetro_plugin.gui.fragments.login

import com.dravitro.bravetro_plugin.gui.layouts.login.BravetroActivationCompletedLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.wallet.gui.fragments.impl.activation.ActivationCompletedFragment

class BravetroActivationCompletedFragment : ActivationCompletedFragment() {

    companion object {
        val BUNDLE_FINGER_PRINT_ENABLED = "fingerprintEnabled"
    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroActivationCompletedLayoutComponent()
    }

    /**
     * The message is ignored. No loader is shown while the fragment has no context.
     */
    override fun showLoading(message: String?) {
        if (context != null) showCustomLoading(BravetroProgressLoader(context!!))
    }

    /**
     * The resource id is ignored, so both overloads show the same BravetroProgressLoader with no
     * message.
     */
    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

}
