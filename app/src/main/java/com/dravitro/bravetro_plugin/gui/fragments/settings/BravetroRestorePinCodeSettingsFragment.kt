/*
 * A settings screen that forwards a restore-PIN tap to an OnFragmentInteractionListener supplied
 * through setData. The fragment is its own logic interface, so onRestorePinCodeTapped reaches the
 * stored listener directly. Until a bundle carrying PIN_CODE_RESTORE_REQUESTED arrives, taps do
 * nothing.
 */
package com.dravitro.bravetro_plugin.gui.fragments.settings

import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroRestorePinCodeNavigationFragment
import com.dravitro.bravetro_plugin.gui.layouts.settings.BravetroRestorePinCodeSettingsLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment

class BravetroRestorePinCodeSettingsFragment :
    FrameworkFragment<BravetroRestorePinCodeNavigationFragment.BravetroLogicInterface, BravetroRestorePinCodeNavigationFragment.BravetroViewInterface>(),
    BravetroRestorePinCodeNavigationFragment.BravetroLogicInterface {

    companion object {

        /**
         * Bundle key whose value must be the listener object itself, not a flag.
         */
        const val PIN_CODE_RESTORE_REQUESTED = "pinCodeRestoreRequested"

        @JvmStatic
        fun newInstance(): BravetroRestorePinCodeSettingsFragment =
            BravetroRestorePinCodeSettingsFragment()
    }

    interface OnFragmentInteractionListener {
        fun onRestorePinCodeRequested()
    }

    /**
     * Null until setData supplies it; a later bundle without the key keeps the previous listener.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onRestorePinCodeTapped() {
        // A no-op when no listener has been set.
        listener?.onRestorePinCodeRequested()
    }

    override fun getLogicInterface(): BravetroRestorePinCodeNavigationFragment.BravetroLogicInterface =
        this

    override fun createLayoutComponent() {
        layoutComponent = BravetroRestorePinCodeSettingsLayoutComponent()
    }

    override fun showLoading(message: String?) {
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
    }

    override fun showLoading(message: Int) = showLoading(null)

    override fun setData(data: DataBundle?) {
        // The base class handles the bundle first, then the listener is extracted.
        super.setData(data)
        if (data?.containsKey(PIN_CODE_RESTORE_REQUESTED) == true) {
            // The cast throws if the value under the key is null or is not an
            // OnFragmentInteractionListener.
            listener = data.get(PIN_CODE_RESTORE_REQUESTED) as OnFragmentInteractionListener
        }
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {

    }
}
