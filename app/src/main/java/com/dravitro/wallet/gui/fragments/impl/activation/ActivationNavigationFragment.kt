/*
 * Starts a device-activation flow from the user and password given to newInstance, choosing the
 * first screen by the user's status when the fragment first runs. For an ACTIVE user it asks the
 * authentication core to start phone verification. On success it pushes VerifyPhoneFragment with
 * the user and password; on failure it shows the error and passes an empty bundle to
 * dispatchClose. An ACTIVE_WEB user goes straight to CreatePinCodeFragment with the same data.
 * Stored SMS countdown data is cleared first in every case.
 */
package com.dravitro.wallet.gui.fragments.impl.activation

import android.os.Bundle

import com.dravitro.bravetro_plugin.utils.preferences.SmsDataUtils
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.UserJson
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq
import com.dravitro.wallet.domain.enums.UserStatus
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.security.CreatePinCodeFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ActivationNavigationLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface
import com.dravitro.wallet.interfaces.Callback

class ActivationNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>(), EmptyLogicInterface {

    /**
     * Set only by newInstance and read in onFirstRun, so a fragment built another way has no user,
     * its status is null and the when falls to the empty else branch.
     */
    private var user: UserJson? = null
    private var password: String? = null

    init {
        name = "Activation"
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onFirstRun() {
        super.onFirstRun()

        // A null user yields a null status, which matches neither ACTIVE nor ACTIVE_WEB, so no
        // child screen is pushed and the container stays empty.
        val status = user?.userStatus

        // Skipped when the fragment is not attached to an activity, since clearCountDownData needs
        // it.
        activity?.let {
            SmsDataUtils.clearCountDownData(it)
        }

        when(status){
            UserStatus.ACTIVE -> {
                if(user!=null && user?.userStatus===UserStatus.ACTIVE) {
                    showLoading("Caricamento")
                    // The loading indicator opened just above is closed in both success and
                    // failure, so it never stays on screen after the request finishes.
                    Sparkling18.coreManager.authenticationCore.requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode.MODE_PHONE, object :Callback<ApiResponse>{
                        override fun success(result: ApiResponse) {
                            closeLoading()
                            val bundle = DataBundle()
                            // The user and password are forwarded unchanged so the verification
                            // screen can carry on the activation with the same credentials.
                            bundle["user"] = user
                            bundle["password"] = password
                            push(VerifyPhoneFragment::class.java, bundle)                        }

                        override fun failure(errorCode: ErrorCode, errorMessage: String) {
                            closeLoading()
                            showToast(errorMessage)
                            // On failure the flow ends with an empty result bundle after the error
                            // message is shown as a toast.
                            dispatchClose(DataBundle())
                        }
                    })
                }
            }

            UserStatus.ACTIVE_WEB -> {
                val bundle = DataBundle()
                bundle["user"] = user
                bundle["password"] = password
                // Unlike the ACTIVE branch, no network request is made here, and the push passes
                // an extra false argument.
                push(CreatePinCodeFragment::class.java, bundle, false)
            }

            else -> {
            }
        }

    }

    companion object {
        /**
         * The listener, user and password are stored in fields before the fragment is shown,
         * because onFirstRun reads user and password from them.
         */
        fun newInstance(user: UserJson, password: String, listener: FragmentListener): com.dravitro.wallet.gui.fragments.impl.activation.ActivationNavigationFragment {
            val fragment = com.dravitro.wallet.gui.fragments.impl.activation.ActivationNavigationFragment()
            fragment.listener = listener
            fragment.user = user
            fragment.password = password
            return fragment
        }
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = ActivationNavigationLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return this
    }
}
