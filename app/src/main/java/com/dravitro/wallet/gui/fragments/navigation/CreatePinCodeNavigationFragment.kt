/*
 * Runs the PIN-creation screen inside a container and returns the chosen PIN to the caller. On
 * first run it pushes CreatePinCodeFragment with a listener lambda. When the lambda receives a
 * PIN, it closes this fragment with the PIN under the PIN key. Messages from child screens are
 * ignored.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.security.CreatePinCodeFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent

class CreatePinCodeNavigationFragment : NavigationFragment<LogicInterface, ViewInterface>(){

    companion object {
        fun newInstance(listener: FragmentListener): CreatePinCodeNavigationFragment {
            val fragment = CreatePinCodeNavigationFragment()
            fragment.listener = listener
            return fragment
        }
        /**
         * The key under which the new PIN sits in the bundle passed to dispatchClose.
         */
        val PIN="pin"

    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = ContainerLayoutComponent()
    }

    override fun getLogicInterface(): LogicInterface {
        return this as LogicInterface
    }

    override fun messageReceived(messageId: Int, data: DataBundle) {
    }

    override fun onFirstRun() {
        super.onFirstRun()
        openCreatePinCode()
    }

    protected fun openCreatePinCode() {
        val bundle = DataBundle()
        // The listener goes into the child's bundle under "listener", and the child screen fires
        // it with the entered PIN.
        bundle["listener"]= CreatePinCodeFragment.Listener { pin ->
            val bundle = DataBundle()
            bundle[PIN] = pin
            // Closing from inside the callback ends the flow right after a PIN is chosen, so the
            // caller gets it in one step.
            dispatchClose(bundle)
        }


        push(CreatePinCodeFragment::class.java, bundle)
    }
}
