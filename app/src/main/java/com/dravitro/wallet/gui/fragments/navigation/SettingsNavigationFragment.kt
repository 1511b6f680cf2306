/*
 * Hosts the settings screens in a navigation container built from
 * SettingsNavigationLayoutComponent. On first run it pushes FingerprintSettingsFragment into
 * R.id.fl_container as the initial page. The fragment is its own empty logic interface and ignores
 * messages. It opts into the options menu in onCreate and gives the host activity to the view in
 * onStart, so the toolbar is set up again on every start.
 */
package com.dravitro.wallet.gui.fragments.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.FingerprintSettingsFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.iviews.SettingsNavigationViewInterface
import com.dravitro.wallet.gui.layouts.SettingsNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class SettingsNavigationFragment : NavigationFragment<EmptyLogicInterface,SettingsNavigationViewInterface>() {

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        setLayoutComponent(SettingsNavigationLayoutComponent())
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return this
    }

    init {
        // The name is set at construction, before newInstance attaches the listener.
        setName("Settings Main")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        // The cast needs the host to be an AppCompatActivity, and any other host throws
        // ClassCastException here.
        view.setupToolbar(this.activity as AppCompatActivity)
    }

    override fun onFirstRun() {
        super.onFirstRun()
        push(FingerprintSettingsFragment::class.java)
    }

    override fun messageReceived(messageId: Int, data: DataBundle) {
    }

    companion object {

        fun newInstance(listener: FragmentListener): SettingsNavigationFragment {
            val fragment = SettingsNavigationFragment()
            fragment.setListener(listener)

            return fragment
        }
    }
}
