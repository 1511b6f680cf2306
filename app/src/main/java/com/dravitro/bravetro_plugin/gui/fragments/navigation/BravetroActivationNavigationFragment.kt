/*
 * Chooses the first screen of device activation from the status of the user passed to newInstance.
 * An ACTIVE user triggers a phone-mode device verification request, and when it succeeds the phone
 * verification screen is pushed. An ACTIVE_WEB user goes straight to PIN creation, and a LOCKED
 * user closes the flow with a locked error code. newInstance has to set user, password and
 * listener before onFirstRun reads them. Both showLoading overloads and the verification request
 * show the custom progress loader.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import android.os.Bundle

import com.dravitro.bravetro_plugin.gui.fragments.login.BravetroCreatePinCodeFragment
import com.dravitro.bravetro_plugin.gui.fragments.login.BravetroVerifyPhoneFragment
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.utils.preferences.SmsDataUtils
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.UserJson
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq
import com.dravitro.wallet.domain.enums.UserStatus
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ActivationNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface
import com.dravitro.wallet.interfaces.Callback

/**
 * Activation navigation fragment: depending on the user status it opens the phone verification,
 * the PIN code creation or closes with a locked user error.
 */
class BravetroActivationNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>(), EmptyLogicInterface {

    companion object {
        private const val TAG = "Activation"

        /**
         * New instance.
         *
         * @return the activation navigation fragment instance
         */
        fun newInstance(user: UserJson, password: String, listener: FragmentListener): BravetroActivationNavigationFragment {
            // The values live only in fields, not in the fragment arguments Bundle, so they hold
            // only for the instance built here.
            val fragment = BravetroActivationNavigationFragment()
            fragment.listener = listener
            fragment.user = user
            fragment.password = password
            return fragment
        }
    }

    /**
     * Stays null unless newInstance sets it. A null user gives a null status, which matches no
     * branch in onFirstRun, so nothing is pushed or closed.
     */
    private var user: UserJson? = null
    private var password: String? = null

    init {
        name = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onFirstRun() {
        super.onFirstRun()
        val userStatus = user?.userStatus
        // This runs before the status check, so it happens for every status. It is skipped when
        // the fragment has no activity.
        activity?.let { SmsDataUtils.clearCountDownData(it) }
        when (userStatus) {
            UserStatus.ACTIVE -> {
                // Verify if user is active if is then call device verification start API
                val user = user
                if (user != null && user.userStatus == UserStatus.ACTIVE) {
                    // Show loading
                    context?.let { showCustomLoading(BravetroProgressLoader(it)) }
                    // Request
                    Sparkling18.coreManager.authenticationCore.requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode.MODE_PHONE, object : Callback<ApiResponse> {
                        override fun success(result: ApiResponse) {
                            // Close loading
                            closeLoading()
                            // Open phone validation fragment
                            push(BravetroVerifyPhoneFragment::class.java, DataBundle().apply {
                                this["user"] = this@BravetroActivationNavigationFragment.user
                                // Inside the callback object, password resolves to the fragment
                                // field. The listener travels under the key "fragmentlistener".
                                this["password"] = password
                                this["fragmentlistener"] = listener
                            })
                        }

                        // A failed request closes with an empty bundle, without the "ErrorCode"
                        // entry the locked branch sets.
                        override fun failure(errorCode: ErrorCode, errorMessage: String) {
                            closeLoading()
                            showToast(errorMessage)
                            dispatchClose(DataBundle())
                        }
                    })
                }
            }
            UserStatus.LOCKED -> {
                val data = DataBundle()
                // The caller can tell a locked user from other closes by the USER_ID_LOCKED value
                // under "ErrorCode".
                data["ErrorCode"] = ErrorCode.USER_ID_LOCKED
                dispatchClose(data)
            }
            // Unlike the verify-phone push, this bundle carries no listener, and push gets false
            // as its third argument.
            UserStatus.ACTIVE_WEB -> push(BravetroCreatePinCodeFragment::class.java, DataBundle().apply {
                this["user"] = user
                this["password"] = password
            }, false)
            else -> {
            }
        }
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    /*
     * To construct the navigation layout component
     */
    override fun createLayoutComponent() {
        layoutComponent = ActivationNavigationLayoutComponent()
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {}

    override fun getLogicInterface(): EmptyLogicInterface {
        // Returns itself because the fragment implements EmptyLogicInterface.
        return this
    }

    override fun showLoading(message: String?) {
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
    }

    /**
     * Ignores the resource id and delegates to the message overload, which ignores its message
     * too, so both show the same loader.
     */
    override fun showLoading(messageResId: Int) = showLoading(message = null)
}
