/*
 * Hosts the PIN restore flow. Once it is built through newInstance, it holds a restore listener.
 * On its first run it passes that listener in a fresh DataBundle, under the key
 * "pinCodeRestoreRequested", to a BravetroRestorePinCodeSettingsFragment that it pushes into
 * R.id.fl_container. The listener must be set before the first run, because onFirstRun reads it
 * once; building the class with its bare constructor leaves null in the bundle. Loading uses a
 * BravetroProgressLoader, and incoming messages are ignored.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroRestorePinCodeSettingsFragment
import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroRestorePinCodeSettingsFragment.OnFragmentInteractionListener
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.SettingsNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class BravetroRestorePinCodeNavigationFragment: NavigationFragment<EmptyLogicInterface, ViewInterface>() {

    interface BravetroViewInterface : ViewInterface {

    }

    /**
     * Nested callback contract with a single tap handler; the navigation fragment itself is typed
     * with EmptyLogicInterface instead.
     */
    interface BravetroLogicInterface : LogicInterface {
        fun onRestorePinCodeTapped();
    }

    /**
     * Written only by newInstance and read once by onFirstRun, so it stays null unless the factory
     * was used.
     */
    private var onRestorePinCodeRequested: OnFragmentInteractionListener? = null

    override fun onFirstRun() {
        super.onFirstRun()
        val data = DataBundle()
        data.put("pinCodeRestoreRequested", this.onRestorePinCodeRequested)
        push(BravetroRestorePinCodeSettingsFragment::class.java, data)
    }

    override fun createLayoutComponent() {
        layoutComponent = SettingsNavigationLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return this as EmptyLogicInterface
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    /**
     * Neither argument reaches the loader. A new BravetroProgressLoader is built on each call, and
     * nothing is shown while the fragment has no context.
     */
    override fun showLoading(message: String?) {
        this.context?.let {
            val progressLoader = BravetroProgressLoader(it)
            showCustomLoading(progressLoader)
        }
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {

    }



    companion object {

        /**
         * Sets both the framework listener and the restore listener before the fragment is
         * returned, so both are in place by the time onFirstRun builds the bundle.
         */
        fun newInstance(
            listener: FragmentListener,
            onRestorePinCodeRequested: OnFragmentInteractionListener): BravetroRestorePinCodeNavigationFragment {
            val fragment = BravetroRestorePinCodeNavigationFragment()
            fragment.setListener(listener)
            fragment.onRestorePinCodeRequested = onRestorePinCodeRequested
            return fragment
        }
    }


}
