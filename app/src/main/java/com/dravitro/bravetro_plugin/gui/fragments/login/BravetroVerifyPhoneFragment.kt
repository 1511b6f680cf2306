/*
 * Drives the OTP phone-verification step of activation on top of VerifyPhoneFragment. It opens the
 * keyboard on the OTP field after a short delay, and keeps the window in adjust-resize mode
 * between onStart and onStop. onShow reads user, password and listener from the data bundle, and
 * checkOtp stores the typed code. When a PIN authorization code later reaches the listener built
 * in onFirstRun, those stored values are sent to enableExtraDeviceAccept. That call's outcome, and
 * the base class's status callbacks, decide whether the flow closes, goes back, retries the PIN or
 * pushes the next screen.
 */
package com.dravitro.bravetro_plugin.gui.fragments.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.dravitro.bravetro_plugin.Bravetro
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.layouts.login.BravetroVerifyPhoneLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.UserJson
import com.dravitro.wallet.api.messages.responses.ResponseCardList
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.enums.UserStatus
import com.dravitro.wallet.enums.WalletStatus
import com.dravitro.wallet.gui.fragments.impl.activation.VerifyPhoneFragment
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.views.OtpView
import com.dravitro.wallet.interfaces.Callback

class BravetroVerifyPhoneFragment : VerifyPhoneFragment() {

    // region ATTRIBUTES ===========================================================================
    companion object {
        /**
         * Data-bundle key for the FragmentListener passed to setListener in onShow.
         */
        const val EXTRA_FRAGMENT_LISTENER = "fragmentlistener"
        /**
         * Data-bundle key for the UserStatus that selects the path in onUserStatusActive.
         */
        const val EXTRA_USER_STATUS = "userStatus"
        /**
         * Delay before the OTP field is focused and the keyboard is requested.
         */
        const val KEYBOARD_DELAY_MILLIS = 500L
    }

    private var otpView: OtpView? = null
    /**
     * Activity's soft input mode saved in onStart so onStop can put it back; null when there was
     * no activity or window.
     */
    private var inputMode: Int? = null
    /**
     * User, password and verificationCode stay null until onShow and checkOtp set them, and are
     * sent as they stand to enableExtraDeviceAccept.
     */
    private var user: UserJson? = null
    private var verificationCode: String? = null
    private var password: String? = null
    private var prevUserStatus: UserStatus? = null

    // endregion

    // region CYCLE ================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otpView = view.findViewById(R.id.ov_otp)

        //apertura tastiera
        Handler().postDelayed({
            // Focus is requested first so the OTP view is the focused target that showSoftInput
            // opens the keyboard for.
            otpView?.requestFocus()
            // Nullable cast: if the fragment lost its context during the delay, imm is null and no
            // keyboard is requested.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(otpView, InputMethodManager.SHOW_IMPLICIT)
        }, KEYBOARD_DELAY_MILLIS)
    }

    override fun onStart() {
        super.onStart()
        // The current mode is saved before being overwritten, so onStop restores the activity's
        // own setting and not a default.
        inputMode = activity?.window?.attributes?.softInputMode
        // Adjust-resize shrinks the window while the keyboard is up, so the OTP field is laid out
        // in the space above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Restores only when a mode was saved in onStart.
        inputMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    override fun onDetach() {
        // Runs before super.onDetach, while the fragment still has a context to fetch the service
        // from.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(otpView?.windowToken, 0)
        super.onDetach()
    }
    // endregion

    // region CREATE LAYOUT COMPONENT ==============================================================
    override fun createLayoutComponent() {
        setLayoutComponent(BravetroVerifyPhoneLayoutComponent())
    }
    // endregion

    // region ON FIRST RUN =========================================================================
    override fun onFirstRun() {
        super.onFirstRun()
        // The old-device dialog appears only on a device change and only when this fragment is the
        // single, top entry of the navigation stack.
        if (Sparkling18Core.coreManager.deviceCore.isChangeDevice && navigationController.navigationStack.size == 1 && navigationController.navigationStack.peek() == this) {
            context?.let {
                val alertDialog = AlertDialog.Builder(it)
                        .setMessage(R.string.nexi_bravetro_plugin_verify_phone_old_device_disabled)
                        .setCancelable(false)
                        .setPositiveButton(R.string.nexi_bravetro_plugin_close) { dialog, _ -> dialog.dismiss() }
                        .create()
                alertDialog.show()
            }
        }
        // The listener is kept in the inherited authorizationListener field, and the PIN-error
        // branch below passes it on to a new authorization screen.
        authorizationListener = object : AuthorizationFragment.Listener {
            override fun onAuthorizationCode(authorizationCode: AuthorizationCode) {
                showLoading(com.dravitro.wallet.gui.R.string.act_register_wait_dialog_text)
                // Sends the stored OTP, password and user together with the PIN authorization
                // code.
                Sparkling18.coreManager.authenticationCore.enableExtraDeviceAccept(verificationCode, password, user, authorizationCode, object : Callback<ResponseEnableNewDeviceAccept> {
                    override fun success(response: ResponseEnableNewDeviceAccept) {
                        // Goes back one screen before refreshing cards; the refresh result does
                        // not change what follows.
                        navigationController.back()
                        // successRegistration runs on both success and failure of the card
                        // refresh, so a failed refresh never blocks completion.
                        Sparkling18.coreManager.instrumentCore.refreshCardList2(object : Callback<ResponseCardList> {
                            override fun success(responseCardList: ResponseCardList) {
                                closeLoading()
                                successRegistration()
                            }

                            override fun failure(errorCode: ErrorCode, errorMessage: String) {
                                closeLoading()
                                successRegistration()
                            }
                        })
                    }

                    override fun failure(errorCode: ErrorCode, errorMessage: String) {
                        closeLoading()
                        val bundle = DataBundle()
                        // Each error code picks one exit: go back with the error, retry the PIN,
                        // show a lock dialog, or close the flow.
                        when (errorCode) {
                            // Validation, expired-OTP and no-connection errors return to the
                            // previous screen with request code 1011 and the error code and
                            // message in the bundle.
                            ErrorCode.USER_VALIDATION_FAILED, ErrorCode.USER_VALIDATION_OTP_EXPIRED, ErrorCode.NO_CONNECTION -> {
                                bundle.put("ErrorCode", errorCode)
                                bundle.put("ErrorMessage", errorMessage)
                                navigationController.back(1011, bundle)
                            }
                            // Wrong PIN: a new authorization screen is pushed with the same
                            // listener and an error message, so the next PIN entry comes back
                            // through onAuthorizationCode.
                            ErrorCode.PINCODE_VALIDATION_FAILED -> {
                                bundle.put("listener", authorizationListener)
                                bundle.put("error", true)
                                bundle.put("pinError", getString(R.string.bravetro_authorization_pin_error))
                                navigationController.push(BravetroAuthorizationFragment::class.java, bundle, false)
                            }
                            // Locked user: an analytics event is sent, then a non-cancelable
                            // dialog appears, and the flow closes with the error data only when OK
                            // is pressed.
                            ErrorCode.USER_ID_LOCKED -> {
                                bundle.put("ErrorCode", errorCode)
                                bundle.put("ErrorMessage", errorMessage)
                                val analyticsParams = HashMap<BravetroAnalytics.KeyPath, String>()
                                analyticsParams[BravetroAnalytics.KeyPath.NomeFlusso] = "Attivazione MP"
                                analyticsParams[BravetroAnalytics.KeyPath.EvSystemError] = "1"
                                analyticsParams[BravetroAnalytics.KeyPath.MsgError] = errorMessage
                                BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(BravetroAnalytics.TrackingType.State, BravetroAnalytics.TrackingName.DialogPINlimitMaxMP, analyticsParams)
                                context?.let {
                                    AlertDialog.Builder(it)
                                            .setTitle(it.getString(R.string.bravetro_pin_warning_title))
                                            .setMessage(it.getString(R.string.bravetro_user_locked))
                                            .setCancelable(false)
                                            .setPositiveButton(it.getString(R.string.btn_ok)) { _, _ ->
                                                dispatchClose(bundle)
                                            }
                                            .create()
                                            .show()
                                }
                            }
                            else -> {
                                // Any other error closes the flow at once, carrying the error code
                                // and message.
                                bundle.put("ErrorCode", errorCode)
                                bundle.put("ErrorMessage", errorMessage)
                                dispatchClose(bundle)
                            }
                        }

                    }
                })
            }

            // Cancelling authorization is ignored; no request is sent.
            override fun onCancel() {}
        }
    }

    override fun checkOtp(verificationCode: String?) {
        super.checkOtp(verificationCode)
        // The code is kept after the base check so the later enableExtraDeviceAccept call can send
        // it.
        this.verificationCode = verificationCode
    }
    // endregion

    //region INTERFACE CALLS =======================================================================
    override fun onFingerprintAvailable() {
        // Passes this fragment's whole data bundle on to the fingerprint screen.
        navigationController.push(BravetroEnableFingerprintFragment::class.java, data, false)
    }

    override fun onUserStatusActive(dataBundle: DataBundle?) {
        // When a credit card is already usable for payment, the flow closes at once with the given
        // bundle.
        if (Sparkling18.get().isCreditCardAvailableForPayment) {
            navigationController.close(dataBundle)
        } else {
            // Reads the status straight from the data bundle; only ACTIVE_WEB refreshes the card
            // list before redirecting.
            val userStatus = data.get(EXTRA_USER_STATUS) as UserStatus?
            if (userStatus != null && userStatus == UserStatus.ACTIVE_WEB) {
                showLoading(null)
                Sparkling18.coreManager.instrumentCore.refreshCardList2(object : Callback<ResponseCardList> {
                    override fun success(responseCardList: ResponseCardList) {
                        closeLoading()
                        redirectUser(dataBundle)
                    }

                    override fun failure(errorCode: ErrorCode, errorMessage: String) {
                        closeLoading()
                        redirectUser(dataBundle)
                    }
                })
            } else {
                // Other statuses, null included, go straight to the activation-completed screen
                // without a refresh.
                navigationController.push(BravetroActivationCompletedFragment::class.java, dataBundle, false)
            }
        }
    }

    /**
     * Checks card availability again after the refresh, whether it succeeded or failed: close if a
     * card is usable, else push activation completed.
     */
    private fun redirectUser(newData: DataBundle?) {
        if (Sparkling18.get().isCreditCardAvailableForPayment) {
            navigationController.close(newData)
        } else {
            navigationController.push(BravetroActivationCompletedFragment::class.java, newData, false)
        }
    }

    override fun onAuthorizationRequired(dataBundle: DataBundle?) {
        //nella fase di attivazione mostriamo la label relativa sotto l'inserimento del PIN:
        //1. se siamo già nella fase di attivazione (Bravetro.get().getCurrentUserWalletStatus() == WalletStatus.INACTIVE)
        //2. oppure quando il dispositivo era stato cambiato (coreManager.getDeviceCore().isChangeDevice())
        val showActivationLabel = Bravetro.get().currentUserWalletStatus == WalletStatus.INACTIVE || Sparkling18Core.coreManager.deviceCore.isChangeDevice
        // The activation label is shown when the wallet is INACTIVE or the device was changed;
        // with a null bundle nothing is added and null is pushed.
        dataBundle?.put("ShowActivationLabel", showActivationLabel)
        navigationController.push(BravetroAuthorizationFragment::class.java, dataBundle)
    }
    //endregion

    override fun showLoading(message: String?) {
        // The message is ignored, and BravetroProgressLoader is always shown without text. Nothing is
        // shown if context is null.
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
    }

    /**
     * The resource id is ignored as well; delegates to the text-less loader.
     */
    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    // region FRAGMENT =============================================================================
    @Suppress("UNCHECKED_CAST")
    override fun onShow() {
        super.onShow()

        // Values are read again on each show, and each defaults to null when missing from the
        // bundle.
        user = data.get("user", null) as UserJson?
        password = data.getString("password", null)
        // A missing listener entry passes null to setListener.
        setListener(data.get(EXTRA_FRAGMENT_LISTENER, null) as FragmentListener?)
        prevUserStatus = data.get(EXTRA_USER_STATUS, null) as UserStatus?
    }
    // endregion
}
