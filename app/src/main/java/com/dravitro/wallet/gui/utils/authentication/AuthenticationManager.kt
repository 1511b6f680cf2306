/*
 * Wraps a BiometricAuthenticator and the fingerprint-enabled preference for one FragmentActivity.
 * Callers start, cancel or check biometric authentication through this class. The authenticator
 * reports back here, and each outcome is logged and forwarded to the optional BiometricListener as
 * onSuccess or onFail. isFingerprintEnabled reads the flag from PreferencesManager on every call,
 * and storeFingerprintSettings writes it.
 */
package com.dravitro.wallet.gui.utils.authentication

import androidx.fragment.app.FragmentActivity
import com.dravitro.utils.debug.Log
import com.dravitro.utils.managers.preferences.PreferencesManager
import com.dravitro.utils.managers.preferences.base.Preference
import com.dravitro.utils.security.FingerprintHandler
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference

class AuthenticationManager(
        private var context: FragmentActivity,
        fingerprintTokenRequestor: FingerprintHandler.TokenRequestor? = null,
        private val listener: BiometricListener? = null) : BiometricAuthenticator.Listener {

    /**
     * Cache that loadFingerprintSettings refreshes, so it is current only right after
     * isFingerprintEnabled.
     */
    private var fingerprintEnabled = false

    private val preferencesManager: PreferencesManager = Sparkling18.coreManager.preferencesManager

    /**
     * Registers this manager as the listener, so all three authenticator callbacks below arrive
     * here.
     */
    private var biometricAuthenticator = BiometricAuthenticator(context, fingerprintTokenRequestor, this)

    override fun onBiometricError(errorCode: Int, errString: String?) {
        Log.w(LOG_TAG, "BIOMETRIC AUTHENTICATION - ERROR:$errorCode-$errString")
        if (listener != null) {
            listener.onFail(errorCode, errString)
        }
    }

    override fun onBiometricSuccess(token: String?) {
        Log.w(LOG_TAG, "BIOMETRIC AUTHENTICATION SUCCESS")
        if (listener != null) {
            listener.onSuccess(token)
        }
    }

    override fun onBiometricFailed() {
        Log.w(LOG_TAG, "BIOMETRIC AUTHENTICATION FAILED")
        if (listener != null) {
            // A failed attempt reaches listeners through onFail with ERROR_BIOMETRIC_AUTH_FAILED
            // (-1), the same path that errors take.
            listener.onFail(ERROR_BIOMETRIC_AUTH_FAILED, "onBiometricFailed")
        }
    }

    fun biometricAuthentication(isChecked: Boolean, fromSettings: Boolean = false) {
        biometricAuthenticator.authenticate(isChecked, fromSettings)
    }

    fun canAuthenticate(): Boolean {
        return biometricAuthenticator.canAuthenticate()
    }

    fun getUnavailableCode(): Int {
        return biometricAuthenticator.getUnavailableCode()
    }

    fun isFingerprintEnabled() : Boolean {
        loadFingerprintSettings()
        return fingerprintEnabled
    }

    private fun loadFingerprintSettings() {
        // Yields false when no value has been stored yet.
        fingerprintEnabled = preferencesManager.retrieveBoolean(FINGERPRINT_ENABLED_PREFERENCE, false)
    }

    fun storeFingerprintSettings(isChecked: Boolean) {
        preferencesManager.store(isChecked, FINGERPRINT_ENABLED_PREFERENCE)
    }

    fun cancelAuthentication() {
        biometricAuthenticator.cancelAuthentication()
    }

    companion object {

        const val ERROR_BIOMETRIC_AUTH_FAILED = -1

        private const val LOG_TAG = "AuthenticationManager"

        private val FINGERPRINT_ENABLED_PREFERENCE: Preference = FingerprintEnabledPreference()
    }
}
