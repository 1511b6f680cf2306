/*
 * Extends the base authorization navigation so the authorization step is the Bravetro
 * authorization screen, and turns that screen's outcome into the close data. A produced code is
 * returned under AUTHORIZATION_CODE, and a cancel closes with no data.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.fragments.navigation.AuthorizationNavigationFragment
import com.dravitro.wallet.gui.framework.FragmentListener

class BravetroAuthorizationNavigationFragment : AuthorizationNavigationFragment() {

    companion object {

        /**
         * Key under which the produced code is stored in the close bundle.
         */
        const val AUTHORIZATION_CODE = "authorizationCode"

        /**
         * New instance.
         *
         * @param listener the listener
         * @return the authorization navigation fragment instance
         */
        fun newInstance(listener: FragmentListener): BravetroAuthorizationNavigationFragment {
            return BravetroAuthorizationNavigationFragment().apply {
                setListener(listener)
            }
        }
    }

    override fun openAuthorization() {
        push(BravetroAuthorizationFragment::class.java, DataBundle().apply {
            // Passed in the bundle under "listener". Its callbacks close this whole navigation
            // fragment, not only the pushed screen.
            this["listener"] = object : AuthorizationFragment.Listener {
                override fun onAuthorizationCode(authorizationCode: AuthorizationCode) {
                    dispatchClose(DataBundle().apply {
                        this[AUTHORIZATION_CODE] = authorizationCode
                    })
                }

                override fun onCancel() {
                    // Closing with no bundle leaves out AUTHORIZATION_CODE, so a cancel shows as
                    // the absence of that key.
                    dispatchClose()
                }

            }
        })
    }

    override fun showLoading(message: String?) {
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
    }

    /**
     * Ignores the resource id, so every loading request shows the custom loader.
     */
    override fun showLoading(messageResId: Int) = showLoading(message = null)

}
