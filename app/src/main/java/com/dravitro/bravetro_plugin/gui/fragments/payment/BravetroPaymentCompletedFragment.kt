/*
 * Shows the payment-completed screen with an empty logic interface, so the screen holds no logic
 * of its own. Both loading overloads end in the Bravetro progress loader.
 */
package com.dravitro.bravetro_plugin.gui.fragments.payment

import com.dravitro.bravetro_plugin.gui.layouts.payment.BravetroPaymentCompletedLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class BravetroPaymentCompletedFragment :
    FrameworkFragment<EmptyLogicInterface, BravetroPaymentCompletedLayoutComponent>() {
    init {
        name = "Payment completed"
    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroPaymentCompletedLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface = object : EmptyLogicInterface {}

    /**
     * Does nothing when the fragment has no context, since the loader needs one. The message is
     * never shown.
     */
    override fun showLoading(message: String?) {
        context?.let {
            val loader = BravetroProgressLoader(it)
            super.showCustomLoading(loader)
        }
    }

    /**
     * The resource id is ignored, so this shows the same Bravetro loader as the string variant.
     */
    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    /**
     * This screen ignores all incoming messages.
     */
    override fun messageReceived(messageId: Int, data: DataBundle) {
    }
}
