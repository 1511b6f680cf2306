/*
 * Reads the PIN length and the Bravetro-card flag from the data in setData. createLayoutComponent
 * then builds a layout that also serves as the view interface. checkFingerprint decides whether to
 * start biometric authentication or leave PIN entry only. Both checkPin and the biometric success
 * callback hand an AuthorizationCode to the listener. Lifecycle callbacks handle the keyboard and
 * window input mode, and the fragment keeps its own loader so that closeLoading can dismiss it.
 */
package com.dravitro.bravetro_plugin.gui.fragments.security

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.gui.iviews.security.BravetroAuthorizationViewInterface
import com.dravitro.bravetro_plugin.gui.layouts.security.BravetroAuthorizationLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.security.BravetroAuthorizationLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.utils.authentication.AuthenticationManager
import com.dravitro.wallet.gui.utils.authentication.BiometricListener

/**
 * Handles PIN and fingerprint authorization. Fingerprint is never offered when a Bravetro card is
 * selected for payment.
 */
class BravetroAuthorizationFragment : AuthorizationFragment(), BravetroAuthorizationLogicInterface {

    companion object {
        const val BUNDLE_AUTHORIZATION_FINGER_PRINT = "authorizationFingerPrint"
        const val SHOW_ACTIVATION_LABEL = "ShowActivationLabel"
        const val KEYBOARD_DELAY_MILLIS = 500L
    }

    /**
     * Set in setData. When true, fingerprint is skipped and the layout is built in its
     * Bravetro-card mode.
     */
    private var bravetroCardSelectedForPayment: Boolean = false
    private var inputMode: Int? = null
    /**
     * Holds the dialog that showLoading created so closeLoading can dismiss it.
     */
    private var loader: BravetroProgressLoader? = null
    private lateinit var viewBravetro: BravetroAuthorizationViewInterface

    override fun getLogicInterface(): BravetroAuthorizationLogicInterface = this
    /**
     * Defaults to 4 and changes only through setData. checkPin submits when the entered length
     * equals this value: with the default, the fourth digit triggers submission.
     */
    private var pinLength: Int = 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the keyboard once the layout has settled
        Handler().postDelayed({
            // The isResumed check skips the keyboard if the fragment paused during the delay.
            if (isResumed) (viewBravetro as BravetroAuthorizationLayoutComponent).showIME()
        }, KEYBOARD_DELAY_MILLIS)
    }

    override fun onStart() {
        super.onStart()
        // Remember the current mode so it can be restored in onStop
        inputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        inputMode?.let { activity?.window?.setSoftInputMode(it) }
        (viewBravetro as BravetroAuthorizationLayoutComponent).hideIME()
    }

    override fun onPause() {
        // Clears the entered PIN before pausing, so it is gone when the screen returns.
        view.clearPin()
        super.onPause()
        closeLoading()
    }

    override fun setData(data: DataBundle?) {
        super.setData(data)

        if (data == null) return
        // Both keys must be present, otherwise neither value changes. The values are cast
        // directly, so a value of another type throws ClassCastException.
        if (data.containsKey("external_card_authorization") && data.containsKey(
                "authorization_length"
            )
        ) {
            pinLength = data["authorization_length"] as Int
            bravetroCardSelectedForPayment = data["external_card_authorization"] as Boolean
        }
    }

    override fun createLayoutComponent() {
        // Reads bravetroCardSelectedForPayment, so the flag only takes effect if setData has
        // already run.
        BravetroAuthorizationLayoutComponent(bravetroCardSelectedForPayment)
            .also {
                layoutComponent = it
            }.also {
                // viewBravetro must be set before onViewCreated or checkFingerprint use it, or the
                // lateinit access throws.
                viewBravetro = it as BravetroAuthorizationViewInterface
            }
    }

    override fun checkFingerprint() {
        // Uses the navigation controller's data. When a payment has started and no error is
        // flagged there, the method returns at once. With error set to true it goes on to the PIN
        // and fingerprint setup.
        val isPaymentStarted = navigationController.data.getBoolean(
            "isPaymentStarted", false
        )
        val isErrorOccured = navigationController.data.getBoolean("error", false)
        if (isPaymentStarted && !isErrorOccured) return

        viewBravetro.setPinLength(pinLength)
        if (!bravetroCardSelectedForPayment) {
            val biometricManager =
                AuthenticationManager(requireActivity(), null, null)
            // Android P and later check USE_BIOMETRIC; earlier versions check USE_FINGERPRINT.
            val permissionFingerprintAndroidP =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.USE_BIOMETRIC
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.USE_FINGERPRINT
                    ) == PackageManager.PERMISSION_GRANTED
                }

            if (!biometricManager.isFingerprintEnabled() ||
                !biometricManager.canAuthenticate() ||
                !permissionFingerprintAndroidP
            ) {
                viewBravetro.onFingerprintUnavailable()
                return
            }

            // This reads the fragment's own data, so an error flagged there suppresses the
            // fingerprint prompt.
            if (!data.getBoolean("error", false)) {
                viewBravetro.setupFingerprintLayout()
                showFingerprintAuthorization()
            } else {
                viewBravetro.onFingerprintUnavailable()
            }
        } else {
            viewBravetro.onFingerprintUnavailable()
        }
    }

    override fun showFingerprintAuthorization() {
        val biometricManager =
            AuthenticationManager(
                requireActivity(),
                null,
                object : BiometricListener {
                    override fun onSuccess(value: String?) {
                        // Navigation goes back before the listener receives the code. A null value
                        // reaches the listener as a null code.
                        if (backOnCompletion) {
                            navigationController.back()
                        }
                        listener.onAuthorizationCode(value?.let { AuthorizationCode(it) })
                    }

                    override fun onFail(
                        errorCode: Int?,
                        errorMessage: String?
                    ) {
                        val transaction: Transaction? = data["transaction"] as? Transaction

                        val cardTypeName: String? = data["cardTypeName"] as? String
                    }
                }
            )
        // Analytics is sent after the prompt starts, and only when both a transaction and a card
        // type name are in data.
        biometricManager.biometricAuthentication(true)
        val transaction: Transaction? = data["transaction"] as? Transaction

        val cardTypeName: String? = data["cardTypeName"] as? String

        if (transaction != null && cardTypeName != null) {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.TrakingDialogFPForPayMP, mapOf(
                    BravetroAnalytics.KeyPath.CircuitoCardMP to cardTypeName,
                    BravetroAnalytics.KeyPath.ImportPaymentMP to "${transaction.amount}",
                    BravetroAnalytics.KeyPath.IdStore to "${transaction.orderData.merchantId}",
                    BravetroAnalytics.KeyPath.IdCoop to "${transaction.orderData.registerId}",
                    BravetroAnalytics.KeyPath.NomeFlusso to "Richiesta Pagamento",
                    BravetroAnalytics.KeyPath.StepFlusso to "Step.1 ProcediPagamentoFP",
                    BravetroAnalytics.KeyPath.EvStepFlusso to "1",
                    BravetroAnalytics.KeyPath.AuthenticationPaymentMP to "FP"
                )
            )
        }
    }

    override fun checkPin(length: Int) {
        if (length == pinLength) {
            // Shorter lengths do nothing. The code is read before the view clears the PIN, because
            // clearing first would lose it.
            clearTransactionError()
            val code = viewBravetro.code
            view.clearPin()
            // When FINGERPRINT_SETTINGS_KEY is present, the fragment stays on screen even if
            // backOnCompletion is set.
            if (backOnCompletion && !data.containsKey("FINGERPRINT_SETTINGS_KEY")) {
                navigationController.back()
            }

            listener.onAuthorizationCode(AuthorizationCode(code))
        }
    }

    private fun clearTransactionError() {
        data.remove("transactionError")
    }

    override fun showLoading(message: String?) {
        context?.let {
            val loader = BravetroProgressLoader(it)
            super.showCustomLoading(loader)
            this.loader = loader
            // Cannot be dismissed by the user; only closeLoading removes it.
            this.loader?.setCancelable(false)
            this.loader?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            this.loader?.show()
        }
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    override fun closeLoading() {
        loader?.dismiss()
        loader = null
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {
        when (messageId) {
            // With data, this shows the error message (empty if missing) and code (GENERIC_ERROR
            // if missing) on the PIN view. Without data it calls reloadCucpe. Other message ids
            // are ignored.
            1008 -> {
                data?.let {
                    val errorMessage = it.getString("ErrorMessage", "")
                    val errorCode = (it["ErrorCode", ErrorCode.GENERIC_ERROR]) as ErrorCode
                    viewBravetro.pinError(errorMessage, errorCode)
                } ?: run { view.reloadCucpe() }
            }
        }
    }
}
