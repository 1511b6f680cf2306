/*
 * Shows the credit-card entry screen as the only child of a plain container. On first run it
 * pushes InsertCreditCardFragment with an empty bundle, so that screen starts with no prefilled
 * data. Messages from the child are dropped and never reach the listener.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.wallet.InsertCreditCardFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class InsertCreditCardNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>() {

    init {
        name = "Inserisci carta"
    }

    override fun onFirstRun() {
            super.onFirstRun()
            // The first run is the only point where a child is pushed, so the card screen is this
            // container's root.
            push(InsertCreditCardFragment::class.java, DataBundle())
    }

    override fun messageReceived(messageId: Int, data: DataBundle) {

    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = ContainerLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        // Each call returns a new anonymous object, so callers get no shared logic state back from
        // this fragment.
        return object : EmptyLogicInterface {}
    }

    companion object {
        fun newInstance(listener: FragmentListener): InsertCreditCardNavigationFragment {
            val fragment = InsertCreditCardNavigationFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
