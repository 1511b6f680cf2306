/*
 * Drives a strong-biometric prompt whose success unlocks a Keystore cipher from KeysManager, and
 * uses that cipher to store, read back or delete a fingerprint token. authenticate picks the
 * cipher mode from whether an encrypted token already exists. The prompt callback then takes one
 * of three paths: with no stored token it fetches one through the token requestor and encrypts it;
 * with a token and the delete flag set it asks the server to delete the token; otherwise it
 * decrypts the token for the caller. tokenToDelete is written by authenticate and read later in
 * the callback, so it must be set before the prompt is shown. Every outcome, server errors
 * included, reaches the caller through Listener.
 */
package com.dravitro.wallet.gui.utils.authentication

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dravitro.utils.debug.Log
import com.dravitro.utils.security.FingerprintHandler
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.APIExecutor
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.DeletePinCodeFingerprint
import com.dravitro.wallet.api.v02.DeletePinCodeFingerprintApiCall
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.utils.FingerprintTokenRequestor
import com.dravitro.wallet.interfaces.Callback
import java.util.concurrent.Executor
import javax.crypto.Cipher

/**
 * When no token requestor is passed, a FingerprintTokenRequestor built from the activity is used.
 * The activity also supplies the main-thread executor and the BiometricManager.
 */
class BiometricAuthenticator(
        context: FragmentActivity,
        fingerprintTokenRequestor: FingerprintHandler.TokenRequestor? = null,
        private val listener: Listener) {

    private val fingerprintTokenRequestor: FingerprintHandler.TokenRequestor =
            fingerprintTokenRequestor ?: FingerprintTokenRequestor(context)
    private val apiExecutor: APIExecutor = Sparkling18.coreManager.apiExecutor
    /**
     * Prompt callbacks are delivered on this main-thread executor, so listener calls made directly
     * from them run on the UI thread.
     */
    private val executor: Executor = ContextCompat.getMainExecutor(context!!)
    private val biometricManager: BiometricManager = BiometricManager.from(context)
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * True only when biometrics are switched off from settings, meaning isChecked is false and
     * fromSettings is true. It is read in onAuthenticationSucceeded to choose the delete path.
     */
    private var tokenToDelete = false
    private var context: Context = context

    /**
     * Created once in init and bound to the activity. cancelAuthentication acts on this same
     * instance.
     */
    private val biometricPrompt: BiometricPrompt

    init {

        biometricPrompt = BiometricPrompt(context, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)

                        // Any code not in the list below wipes the stored ciphertext and IV and
                        // turns the fingerprint setting off, so the next authenticate opens the
                        // cipher in ENCRYPT_MODE.
                        when (errorCode) {
                            // Cancellations, timeouts and lockouts keep the stored token
                            BiometricPrompt.ERROR_USER_CANCELED,
                            BiometricPrompt.ERROR_CANCELED,
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                            BiometricPrompt.ERROR_LOCKOUT,
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                            BiometricPrompt.ERROR_TIMEOUT ->{

                            }else ->{
                                resetBiometric()
                            }
                        }

                        // The listener hears about every error, whether or not the token was
                        // reset.
                        listener.onBiometricError(errorCode, errString.toString())
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)

                        // No stored token means authenticate opened the cipher in ENCRYPT_MODE, so
                        // this is enrolment: a fresh token is requested and sealed with the
                        // authenticated cipher.
                        if (KeysManager.encryptedToken == null) {
                            this@BiometricAuthenticator.fingerprintTokenRequestor.requestToken(object : FingerprintHandler.TokenRequestor.RequestTokenCallback {
                                override fun onSuccess(token: String) {
                                    try {
                                        // The IV was already saved when initCipher ran in encrypt
                                        // mode; this step writes the matching ciphertext. The
                                        // enabled flag is stored only after encryption succeeds.
                                        KeysManager.encryptData(token, result.cryptoObject?.cipher)
                                        KeysManager.storeFingerprintSettings(true)
                                        listener.onBiometricSuccess(token)
                                    } catch (ex: Exception) {
                                        listener.onBiometricFailed()
                                        ex.printStackTrace()
                                    }
                                }

                                // A requestor failure stores nothing and leaves the fingerprint
                                // setting as it was.
                                override fun onError(errorCode: Int, errorMessage: String) {
                                    listener.onBiometricError(errorCode, errorMessage)
                                }
                            })
                        } else if (KeysManager.encryptedToken != null && tokenToDelete) {
                            deleteFingerprintToken(result)
                        } else {
                            // Normal unlock: the cipher was put in decrypt mode with the stored
                            // IV. An exception here is logged and reported as onBiometricFailed.
                            try {
                                listener.onBiometricSuccess(KeysManager.decryptData(result.cryptoObject!!.cipher!!))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                listener.onBiometricFailed()
                            }

                        }
                    }

                    // Called when a biometric is presented but rejected, while the prompt stays
                    // open, so it can fire several times before a success or an error.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()

                        listener.onBiometricFailed()
                    }
                })
    }

    /**
     * Decrypts the stored token with the authenticated cipher and sends it as the
     * AuthorizationCode of a server delete request. Only a successful response clears the local
     * token and reports success with a null token. A server failure keeps the local token and
     * passes the ErrorCode's code, converted to Int, to the listener.
     */
    private fun deleteFingerprintToken(result: BiometricPrompt.AuthenticationResult) {
        try {
            val authToken = result.cryptoObject?.cipher?.let { KeysManager.decryptData(it) }
            if (authToken != null) {
               val fingerprintTokenApiCall = DeletePinCodeFingerprintApiCall(DeletePinCodeFingerprint(AuthorizationCode(authToken)))
                apiExecutor.execute(fingerprintTokenApiCall,
                        object : Callback<ApiResponse> {
                            override fun failure(errorCode: ErrorCode, errorMessage: String) {
                                Log.e(LOG_TAG, "Delete of  server fingerprint token failed! Reason: $errorCode-$errorMessage")
                                listener.onBiometricError(errorCode.code.toInt(), errorMessage)
                            }

                            override fun success(result: ApiResponse?) {
                                Log.d(LOG_TAG, "Server fingerprint token deleted")

                                // The local reset runs before the listener is told, so the
                                // listener already sees the token as removed.
                                resetBiometric()

                                listener.onBiometricSuccess(null)
                            }
                        }
                )
            } else {
                Log.e(LOG_TAG, "issue in token decryption")
                listener.onBiometricFailed()
            }
        } catch (e: Exception) {
            // Exceptions from decryption, or from building and dispatching the request, end here
            // as onBiometricFailed.
            e.printStackTrace()
            listener.onBiometricFailed()
        }
    }

    /**
     * Removes the ciphertext and its IV and stores the fingerprint setting as false. The Keystore
     * key itself is kept and is reused by the next initCipher.
     */
    private fun resetBiometric() {
        KeysManager.deleteEncryptedToken()
        KeysManager.storeFingerprintSettings(false)
    }


    /**
     * Example: turning a settings switch off calls authenticate(false, true), which sets
     * tokenToDelete to true; any call with fromSettings false, or with isChecked true, clears the
     * flag. When canAuthenticate returns false, nothing is shown and the listener is not called.
     */
    fun authenticate(isChecked: Boolean, fromSettings: Boolean = false) {
        tokenToDelete = !isChecked && fromSettings

        if (canAuthenticate()) {
            val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            promptInfoBuilder.apply {
                setTitle(context.getString(R.string.fingerprint_dialog_secondary_text))
                // Lets passive biometrics finish without an extra confirm tap. The builder
                // requires negative button text when device credentials are not allowed.
                setConfirmationRequired(false)
                setNegativeButtonText(context.getString(R.string.btn_cancel))
            }

            promptInfo = promptInfoBuilder.build()

            promptInfo?.let {
                try {
                    // DECRYPT_MODE reads the saved IV, while ENCRYPT_MODE creates a new IV and
                    // overwrites the saved one. The cipher is wrapped in the CryptoObject because
                    // its key requires user authentication and is usable only after the prompt
                    // succeeds.
                    val cipher = KeysManager.initCipher(if (KeysManager.encryptedToken != null) Cipher.DECRYPT_MODE else Cipher.ENCRYPT_MODE)
                    biometricPrompt.authenticate(it, BiometricPrompt.CryptoObject(cipher))
                } catch (ex: Exception) {
                    // Cipher setup failures, for example a key invalidated by a new enrollment,
                    // clear the stored token and setting before the failure is reported.
                    ex.printStackTrace()
                    resetBiometric()
                    listener.onBiometricFailed()
                }
            }
        }
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS with BIOMETRIC_STRONG. Every other status, including
     * none enrolled, also clears the stored token and turns the setting off, so merely checking
     * availability can undo enrolment.
     */
    fun canAuthenticate(): Boolean {
        var result = false

        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                result = true
                Log.d(LOG_TAG, "App can authenticate using biometrics.")
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e(LOG_TAG, "No biometric features available on this device.")
                resetBiometric()
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                Log.e(LOG_TAG, "Biometric features are unsupported.")
                resetBiometric()
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                Log.e(LOG_TAG, "No biometric features available due to required update.")
                resetBiometric()
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                Log.e(LOG_TAG, "Biometric features status unknown.")
                resetBiometric()
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                resetBiometric()
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e(LOG_TAG, "Biometric features are currently unavailable.")
                resetBiometric()
            }
            else -> {
                resetBiometric()
            }
        }
        return result
    }


    /**
     * If the prompt reports ERROR_CANCELED as a result, the stored token is kept.
     */
    fun cancelAuthentication() {
        biometricPrompt.cancelAuthentication()
    }

    /**
     * Returns the raw BiometricManager status for the same BIOMETRIC_STRONG query, without the
     * reset side effects of canAuthenticate.
     */
    fun getUnavailableCode(): Int {
        return  biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }

    /**
     * onBiometricSuccess carries the decrypted or newly fetched token, or null after a server-side
     * delete. onBiometricFailed covers rejected biometrics and crypto exceptions. onBiometricError
     * carries prompt, requestor or server error codes.
     */
    interface Listener {
        fun onBiometricSuccess(token: String?)
        fun onBiometricFailed()
        fun onBiometricError(errorCode: Int, errString: String?)
    }

    companion object {
        private val LOG_TAG = "BiometricAuthenticator"
    }

}
