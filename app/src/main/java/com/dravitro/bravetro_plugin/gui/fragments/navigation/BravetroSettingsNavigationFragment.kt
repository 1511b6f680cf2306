/*
 * Entry point for the settings area. newInstance refuses to build the fragment until the core
 * authentication reports the user as registered, and then stores the framework listener and the
 * PIN restore listener. On the first run the restore listener goes under "pinCodeRestoreRequested"
 * in one DataBundle. That bundle becomes both this fragment's own data and the data of the
 * BravetroMenuSettingsFragment it pushes into R.id.fl_container. Loading uses a
 * BravetroProgressLoader, and messages are ignored.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroMenuSettingsFragment
import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroRestorePinCodeSettingsFragment.OnFragmentInteractionListener
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.SettingsNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class BravetroSettingsNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>() {

    private var onRestorePinCodeRequested: OnFragmentInteractionListener? = null

    override fun createLayoutComponent() {
        layoutComponent = SettingsNavigationLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return this as EmptyLogicInterface
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun onFirstRun() {
        super.onFirstRun()
        val data = DataBundle()
        data.put("pinCodeRestoreRequested", this.onRestorePinCodeRequested)
        // The same bundle instance is kept as this fragment's data and handed to the menu, so both
        // hold the same listener entry.
        setData(data)
        push(BravetroMenuSettingsFragment::class.java, data)
    }

    /**
     * Both overloads end here. The message text is not passed to the loader, and nothing is shown
     * while no context is attached.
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

        fun newInstance(
            listener: FragmentListener,
            onRestorePinCodeRequested: OnFragmentInteractionListener
        ): BravetroSettingsNavigationFragment {
            // The registration check runs at construction time. For example, when
            // isAlreadyRegistered is false, a RuntimeException is thrown before any fragment or
            // listener exists.
            if (!Sparkling18Core.coreManager.authenticationCore.isAlreadyRegistered) {
                throw RuntimeException("You MUST perform login, before call BravetroSettingsNavigationFragment")
            } else {
                val fragment = BravetroSettingsNavigationFragment()
                fragment.setListener(listener)
                fragment.onRestorePinCodeRequested = onRestorePinCodeRequested
                return fragment
            }
        }

    }



}
