/*
 * A menu settings screen with no logic of its own. It supplies its layout and serves as its own
 * logic interface. It ignores every message and shows BravetroProgressLoader for any loading
 * request, whatever message is passed.
 */
package com.dravitro.bravetro_plugin.gui.fragments.settings

import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroRestorePinCodeNavigationFragment
import com.dravitro.bravetro_plugin.gui.layouts.settings.BravetroMenuSettingsLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.framework.LogicInterface

/**
 * This screen acts as its own logic interface and reuses the view interface type declared by
 * BravetroRestorePinCodeNavigationFragment.
 */
class BravetroMenuSettingsFragment :
    FrameworkFragment<LogicInterface, BravetroRestorePinCodeNavigationFragment.BravetroViewInterface>(),
    LogicInterface {

    companion object {
        /**
         * The factory takes no arguments, so any configuration has to arrive later through the
         * framework.
         */
        @JvmStatic
        fun newInstance(): BravetroMenuSettingsFragment = BravetroMenuSettingsFragment()
    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroMenuSettingsLayoutComponent()
    }

    override fun getLogicInterface(): LogicInterface = this

    /**
     * Incoming messages are deliberately dropped; this screen reacts to none.
     */
    override fun messageReceived(messageId: Int, data: DataBundle?) {}

    override fun showLoading(message: String?) {
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
    }

    /**
     * Sends the resource-id overload to the string overload with null.
     */
    override fun showLoading(message: Int) {
        showLoading(null)
    }
}
