/*
 * Hosts the account-recovery flow in a single container and opens its first step as soon as the
 * fragment first runs. The email given to newInstance is passed into the first screen under
 * EMAIL_KEY. The class and openStep1 are open, so a subclass can change which screen the flow
 * starts with.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.recovery.AccountRecoveryStep1Fragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.AccountRecoveryNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.AccountRecoveryLogicInterface
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

open class AccountRecoveryNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>(), AccountRecoveryLogicInterface {

    /**
     * Null unless set by newInstance or a subclass, and in that case a null value is put into the
     * bundle.
     */
    protected var email: String? = null

    override fun messageReceived(messageId: Int, data: DataBundle) {

    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = AccountRecoveryNavigationLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return this
    }

    override fun onFirstRun() {
        super.onFirstRun()
        openStep1()
    }

    /**
     * Called once from onFirstRun, which makes AccountRecoveryStep1Fragment the root of this
     * container.
     */
    protected open fun openStep1(){
        val bundle = DataBundle()
        bundle[EMAIL_KEY]=email
        push(AccountRecoveryStep1Fragment::class.java,bundle)
    }


    companion object {

        /**
         * The key the step screens use to read the email from the bundle.
         */
        val EMAIL_KEY = "email"

        fun newInstance(email:String, listener: FragmentListener): AccountRecoveryNavigationFragment {
            val fragment = AccountRecoveryNavigationFragment()
            fragment.listener = listener
            fragment.email = email
            return fragment
        }
    }

}
