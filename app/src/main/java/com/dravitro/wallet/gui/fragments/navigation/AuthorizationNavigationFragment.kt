/*
 * Wraps AuthorizationFragment in a container and turns its callbacks into a close of this
 * navigation fragment. On first run it pushes the authorization screen with a listener. A returned
 * code is closed out under AUTHORIZATION_CODE, while a cancel closes with no data. Callers read
 * the result through the listener set in newInstance.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent

open class AuthorizationNavigationFragment : NavigationFragment<LogicInterface, ViewInterface>() {
    override fun messageReceived(messageId: Int, data: DataBundle) {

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

    override fun onFirstRun() {
        super.onFirstRun()
        openAuthorization()
    }

    /**
     * The listener is passed inside the bundle rather than through a constructor, so
     * AuthorizationFragment has to read it from the "listener" key.
     */
    protected open fun openAuthorization() {
        val bundle = DataBundle()
        bundle["listener"] = object : AuthorizationFragment.Listener {
            override fun onAuthorizationCode(authorizationCode: AuthorizationCode) {
                val bundle = DataBundle()
                bundle[AUTHORIZATION_CODE] = authorizationCode
                // The code goes back inside the close bundle, and the caller reads it with
                // AUTHORIZATION_CODE as the key.
                dispatchClose(bundle)
            }

            override fun onCancel() {
                // Cancel closes with no bundle, so callers can tell it from success because
                // AUTHORIZATION_CODE is absent.
                dispatchClose()
            }
        }
        push(AuthorizationFragment::class.java, bundle)
    }

    companion object {
        /**
         * This key is shared by the bundle written on success and the caller that reads it.
         */
        val AUTHORIZATION_CODE = "authorizationCode"
        fun newInstance(listener: FragmentListener): AuthorizationNavigationFragment {
            val fragment = AuthorizationNavigationFragment()
            fragment.listener = listener
            return fragment
        }
    }

}
