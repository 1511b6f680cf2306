/*
 * Hosts the security-question flow in a navigation container whose layout is
 * ContainerLayoutComponent. On first run it pushes SecurityQuestionFragment into
 * R.id.fl_container. The fragment is its own logic interface and ignores incoming messages.
 * Subclasses can override openSecurityQuestion to start the flow with a different screen.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.security.SecurityQuestionFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent

open class SecurityQuestionNavigationFragment : NavigationFragment<LogicInterface, ViewInterface>() {

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun getLogicInterface(): LogicInterface {
        return this
    }

    override fun createLayoutComponent() {
        setLayoutComponent(ContainerLayoutComponent())
    }

    override fun onFirstRun() {
        // The base first-run handling runs before the first screen is pushed.
        super.onFirstRun()
        openSecurityQuestion()
    }

    protected open fun openSecurityQuestion() {
        push(SecurityQuestionFragment::class.java)
    }

    override fun messageReceived(messageId: Int, data: DataBundle) {
    }

    companion object {

        /**
         * Builds the fragment and attaches the listener before it is handed back to the caller.
         */
        fun newInstance(listener: FragmentListener): SecurityQuestionNavigationFragment {
            val fragment = SecurityQuestionNavigationFragment()
            fragment.setListener(listener)

            return fragment
        }
    }

}
