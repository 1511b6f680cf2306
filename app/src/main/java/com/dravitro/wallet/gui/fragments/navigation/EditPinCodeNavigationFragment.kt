/*
 * Hosts the PIN-editing screen, passes it a password token and relays child messages to the
 * caller's listener. newInstance stores the token and the listener. onFirstRun then pushes
 * EditPinCodeFragment with the token under "passwordToken". The class and openEditPinCode are open
 * so a subclass can change the first screen.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.security.EditPinCodeFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent

open class EditPinCodeNavigationFragment : NavigationFragment<LogicInterface, ViewInterface>(), LogicInterface {

    /**
     * Filled by newInstance before the fragment is shown, and read once when the first screen is
     * pushed.
     */
    protected var passwordToken: String? = null

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = ContainerLayoutComponent()
    }

    /**
     * Every message from a child screen is forwarded as is, so the outer listener sees the edit
     * screen's results.
     */
    override fun messageReceived(messageId: Int, data: DataBundle) {
        listener.onMessage(messageId, data)
    }

    override fun getLogicInterface(): LogicInterface {
        return this
    }

    override fun onFirstRun() {
        super.onFirstRun()
        openEditPinCode()
    }

    /**
     * A null token is still put into the bundle, so the child screen has to handle its absence.
     */
    protected open fun openEditPinCode() {
        val bundle = DataBundle()
        bundle["passwordToken"] = passwordToken
        push(EditPinCodeFragment::class.java, bundle)
    }

    companion object {

        /**
         * The token is stored before the fragment runs because onFirstRun reads it straight from
         * the field.
         */
        fun newInstance(listener: FragmentListener, passwordToken: String): EditPinCodeNavigationFragment {
            val fragment = EditPinCodeNavigationFragment()
            fragment.passwordToken = passwordToken
            fragment.listener = listener
            return fragment
        }
    }

}
