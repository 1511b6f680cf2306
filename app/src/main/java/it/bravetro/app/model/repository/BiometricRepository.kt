/*
 * Wraps the device's biometric capability check, prompt setup and biometric-bound encryption of a
 * login token behind one repository. A caller checks canAuthenticate, builds prompt info from
 * remote labels, and gets a CryptoObject whose cipher the prompt unlocks. After a successful
 * prompt, the authenticated cipher either encrypts the token and stores the resulting wrapper, or
 * decrypts the stored wrapper back into the token. Decryption needs the stored wrapper's
 * initialization vector, so a token must be encrypted and persisted first. The same data store
 * also holds an email string and a configure-later flag, each under its own key.
 */
package it.bravetro.app.model.repository

import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.utils.CiphertextWrapper
import it.bravetro.app.utils.CryptographyManager
import javax.crypto.Cipher
import javax.inject.Inject
import timber.log.Timber

/**
 * biometricAuthClass is the authenticator set used both for the capability check and the prompt,
 * so the two always agree on which authenticators count.
 */
class BiometricRepository @Inject constructor(
    private val biometricManager: BiometricManager,
    private val biometricAuthClass: Int,
    private val cryptographyManager: CryptographyManager,
    private val remoteTextRepository: RemoteTextRepository,
    private val dataStore: BravetroDataStore,
) {

    enum class Result { AVAILABLE, SHOULD_ENROLL, UNAVAILABLE, TRY_LATER }

    /**
     * Maps the manager's status codes onto four outcomes. Below API 30 it returns UNAVAILABLE
     * without querying the manager at all.
     */
    fun canAuthenticate(): Result {
        if (Build.VERSION.SDK_INT < 30) { // Biometric authentication not supported by design before Android 11.
            Timber.d("Biometric authentication not supproted by design on version < Android 11.")
            return Result.UNAVAILABLE
        }
        return when (val canAuthenticate = biometricManager.canAuthenticate(biometricAuthClass)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Timber.d("App can authenticate using biometrics.")
                Result.AVAILABLE
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                Timber.d("No biometric features available on this device.")
                Result.UNAVAILABLE
            }
            // TRY_LATER marks hardware that exists but is busy right now, as opposed to the
            // permanent absence above.
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Timber.d("Biometric features are currently unavailable.")
                Result.TRY_LATER
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Timber.d("Prompts the user to create credentials that your app accepts.")
                Result.SHOULD_ENROLL
            }
            else -> {
                // Any status not listed above is logged and treated as UNAVAILABLE.
                Timber.d("Invalid case $canAuthenticate").let { Result.UNAVAILABLE }
            }
        }
    }

    /**
     * The dictionary is keyed by English source strings. A key with no entry yields null, which is
     * handed to the builder as is.
     */
    suspend fun getPromptInfoSuspend(): BiometricPrompt.PromptInfo {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend() // Get remote text labels.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(dictionary["Biometric login for HeyBravetro app"])
            .setSubtitle(dictionary["Log in using your biometric credential"])
            .setNegativeButtonText(dictionary["Use account password"])
            .setAllowedAuthenticators(biometricAuthClass)
            .build()
    }

    // The operating system will take care (when the user authenticates)
    // of using the crypto object type that you pass in and unlocking it.
    // Then you can create or decrypt data binding from the authentication result.
    suspend fun getCryptoObjectForEncryptionSuspend(): BiometricPrompt.CryptoObject {
        return BiometricPrompt.CryptoObject(
            cryptographyManager.getInitializedCipherForEncryptionSuspend(
                SECRET_KEY_NAME
            )
        )
    }

    /**
     * The initialization vector comes from the stored wrapper so that the cipher matches the one
     * used when the token was encrypted.
     */
    suspend fun getCryptoObjectForDecryptionSuspend(textWrapper: CiphertextWrapper): BiometricPrompt.CryptoObject {
        return BiometricPrompt.CryptoObject(
            cryptographyManager.getInitializedCipherForDecryptionSuspend(
                SECRET_KEY_NAME,
                textWrapper.initializationVector
            )
        )
    }

    /**
     * The result's cipher must be the one unlocked from getCryptoObjectForEncryptionSuspend. A
     * missing cipher throws inside runCatching and is rethrown. The wrapper is persisted only
     * after encryption succeeds.
     */
    suspend fun manageBiometricEncryptionResultSuspend(authResult: BiometricPrompt.AuthenticationResult, token: String) {
        runCatching {
            cryptographyManager.encryptDataSuspend(token, authResult.cryptoObject?.cipher!!)
        }.onSuccess { encryptedWrapper ->
            // Then you can persist the token wrapper to data store.
            cryptographyManager.persistCiphertextWrapperToDataStoreSuspend(TOKEN_WRAPPER_DATA_STORE_KEY, encryptedWrapper)
        }.onFailure {
            throw it
        }
    }

    suspend fun manageBiometricDecryptionResultSuspend(authResult: BiometricPrompt.AuthenticationResult): String {
        // Requires a stored wrapper and an unlocked cipher, and throws when either is missing, so
        // callers check hasTokenWrapperSuspend first.
        return cryptographyManager.decryptDataSuspend(getTokenWrapperSuspend()!!.ciphertext, authResult.cryptoObject?.cipher!!)
    }

    suspend fun getTokenWrapperSuspend(): CiphertextWrapper? {
        return cryptographyManager.getCiphertextWrapperFromDataStoreSuspend(TOKEN_WRAPPER_DATA_STORE_KEY)
    }

    suspend fun hasTokenWrapperSuspend(): Boolean {
        return getTokenWrapperSuspend() != null
    }

    suspend fun flushTokenWrapperSuspend() {
        cryptographyManager.flushCipherTextWrapperFromDataStoreSuspend(TOKEN_WRAPPER_DATA_STORE_KEY)
    }

    suspend fun updateEmailSuspend(email: String) {
        dataStore.updateStringSuspend(EMAIL_DATA_STORE_KEY, email)
    }

    suspend fun getEmailSuspend(): String? {
        return dataStore.getStringSuspend(EMAIL_DATA_STORE_KEY)
    }

    suspend fun hasEmailSuspend(): Boolean {
        // A stored empty string counts as having no email.
        return getEmailSuspend().isNullOrEmpty().not()
    }

    suspend fun flushEmailSuspend() {
        dataStore.removeStringSuspend(EMAIL_DATA_STORE_KEY)
    }

    suspend fun configureLaterSuspend() {
        dataStore.updateBooleanSuspend(CONFIGURE_LATER_DATA_STORE_KEY, true)
    }

    suspend fun toBeConfiguredLaterSuspend(): Boolean {
        // An unset flag reads as false.
        return dataStore.getBooleanSuspend(CONFIGURE_LATER_DATA_STORE_KEY) ?: false
    }

    suspend fun flushConfigureLaterSuspend() {
        // Writes false instead of removing the key, unlike flushEmailSuspend. Reads return false
        // either way.
        dataStore.updateBooleanSuspend(CONFIGURE_LATER_DATA_STORE_KEY, false)
    }

    companion object {

        /**
         * Both the encryption and decryption ciphers are built from this one key name, so the two
         * must always use the same value.
         */
        private const val SECRET_KEY_NAME = "secret_key_name"

        private const val CONFIGURE_LATER_DATA_STORE_KEY = "data_store_configure_later_key"
        private const val EMAIL_DATA_STORE_KEY = "data_store_email_key"
        private const val TOKEN_WRAPPER_DATA_STORE_KEY = "data_store_token_wrapper_key"
    }
}
