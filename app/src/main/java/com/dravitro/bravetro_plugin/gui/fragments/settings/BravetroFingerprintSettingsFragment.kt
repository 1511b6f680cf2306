/*
 * Customizes the wallet's fingerprint settings screen with its own layout, its own progress loader
 * and analytics around the toggle. Authorization requests are routed to
 * BravetroAuthorizationFragment, with a flag and the listener carried in a DataBundle. Enabling
 * fingerprint sends the PIN through AddPinCodeFingerprintApiCall on the core API executor, and the
 * result comes back through a Callback. On success, the caller's token callback receives the
 * returned fingerprint token and the success screen replaces this one. On failure, the toggle is
 * reset to the real enabled state; a PIN validation error or a locked user then gets its own
 * handling.
 */
package com.dravitro.bravetro_plugin.gui.fragments.settings

import androidx.appcompat.app.AlertDialog
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.layouts.settings.BravetroFingerprintSettingsLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.security.FingerprintHandler
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.requests.AddPinCodeFingerprint
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.responses.ResponseAddPinCodeFingerprint
import com.dravitro.wallet.api.v02.AddPinCodeFingerprintApiCall
import com.dravitro.wallet.domain.Pin
import com.dravitro.wallet.gui.fragments.impl.FingerprintSettingsFragment
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.iviews.FingerprintSettingsViewInterface
import com.dravitro.wallet.interfaces.Callback

/**
 * Bundle key that requestAuthorization sets to true, so the pushed authorization screen receives
 * the flag.
 */
const val FINGERPRINT_SETTINGS_KEY = "FINGERPRINT_SETTINGS_KEY"

class BravetroFingerprintSettingsFragment : FingerprintSettingsFragment() {
    override fun createLayoutComponent() {
        layoutComponent = BravetroFingerprintSettingsLayoutComponent()
    }

    override fun requestAuthorization(listener: AuthorizationFragment.Listener?) {
        val data = DataBundle()
        data[FINGERPRINT_SETTINGS_KEY] = true
        // The listener travels inside the bundle rather than as an argument, so the authorization
        // screen can only reach it under the key "listener".
        data["listener"] = listener
        navigationController.push(BravetroAuthorizationFragment::class.java, data)
    }

    override fun setupFingerprintHandler() {
        // Logs the activation toggle with no extra parameters, then leaves the actual handler
        // setup to the base class.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.Action,
            BravetroAnalytics.TrackingName.ToggleActivationFP,
            null
        )
        super.setupFingerprintHandler()
    }

    override fun disableFingerprint() {
        // Logs the deactivation toggle the same way before the base class disables fingerprint.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.Action,
            BravetroAnalytics.TrackingName.ToggleDeactivateFP,
            null
        )
        super.disableFingerprint()
    }

    /**
     * The message is ignored because the custom loader takes no text; when the fragment has no
     * context, nothing is shown.
     */
    override fun showLoading(message: String?) {
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
    }

    /**
     * Sends the resource-id overload to the string overload with null, so both overloads show the
     * same loader.
     */
    override fun showLoading(message: Int) = showLoading(null)

    override fun enableFingerprint(
        pin: Pin,
        callback: FingerprintHandler.TokenRequestor.RequestTokenCallback?
    ) {
        val apiCall =
            AddPinCodeFingerprintApiCall(AddPinCodeFingerprint(pin))
        Sparkling18.coreManager
            .apiExecutor.execute(
                apiCall,
                object : Callback<ResponseAddPinCodeFingerprint?> {
                    override fun success(result: ResponseAddPinCodeFingerprint?) {
                        // A null response still calls onSuccess, passing a null token.
                        callback?.onSuccess(result?.fingerprintToken)
                        // Pops this screen before pushing the success screen, so the success
                        // screen takes its place on the stack.
                        navigationController.back()
                        navigationController.push(BravetroVerifyFingerprintSuccessFragment::class.java)
                    }

                    // The view is cast to FingerprintSettingsViewInterface and throws
                    // ClassCastException if it does not implement it. The toggle is set from
                    // authenticationManager, so a failed enable shows the actual state instead of
                    // the attempted one.
                    override fun failure(errorCode: ErrorCode, errorMessage: String) {
                        (view as FingerprintSettingsViewInterface).fingerprintOperation(
                            authenticationManager.isFingerprintEnabled()
                        )
                        // With no callback, failure handling stops at the toggle reset: no error
                        // reaches the caller and no message or dialog is shown.
                        if (callback != null) {
                            // The error code passed is always 1, whatever errorCode was; the
                            // server's message is passed through unchanged.
                            callback.onError(1, errorMessage)
                            // For a PIN validation failure, a localized message replaces the
                            // server's text and is sent with message id 1008.
                            if (errorCode == ErrorCode.PINCODE_VALIDATION_FAILED) {
                                val errorData = DataBundle()
                                errorData["ErrorCode"] = errorCode
                                errorData["ErrorMessage"] =
                                    getString(R.string.bravetro_authorization_pin_error)
                                // Forwards the PIN error to the fragment on top of the stack
                                navigationController.sendStackTopMessage(
                                    1008,
                                    errorData
                                )
                            } else if (errorCode == ErrorCode.USER_ID_LOCKED && activity != null) {
                                // The locked-user dialog is skipped when the fragment has no
                                // activity. It cannot be cancelled, so the only way out is OK,
                                // which closes the navigation with the error code and the
                                // locked-user message.
                                requireActivity().run {
                                    AlertDialog.Builder(this)
                                        .setTitle(getString(R.string.bravetro_pin_warning_title))
                                        .setMessage(getString(R.string.bravetro_user_locked))
                                        .setCancelable(false)
                                        .setPositiveButton(
                                            getString(R.string.btn_ok)
                                        ) { _, _ ->
                                            val dataBundle = DataBundle()
                                            dataBundle["ErrorCode"] = errorCode
                                            // Inside run, this is the Activity, so the qualified
                                            // this keeps the string lookup on the fragment.
                                            dataBundle["ErrorMessage"] =
                                                this@BravetroFingerprintSettingsFragment.getString(R.string.bravetro_user_locked)
                                            navigationController.close(dataBundle)
                                        }.show()
                                }
                            }
                        }
                    }
                })
    }
}
