/*
 * Keeps one AES/CBC key in the Android Keystore and stores, in preferences, a Base64 ciphertext,
 * its IV and the fingerprint-enabled flag. initCipher loads or creates the key and returns a
 * cipher in the requested mode. Encrypt mode saves the new IV and decrypt mode reads it back, so a
 * decrypt cipher only matches the ciphertext written with the latest encrypt-mode cipher.
 * encryptData and decryptData just run doFinal on a cipher handed back by the caller. Removing the
 * token also removes its IV, while the key stays in the Keystore.
 */
package com.dravitro.wallet.gui.utils.authentication

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.dravitro.utils.managers.preferences.PreferencesManager
import com.dravitro.utils.managers.preferences.impl.FingerprintTokenIVPreference
import com.dravitro.utils.managers.preferences.impl.FingerprintTokenPreference
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object KeysManager {
    /**
     * With this set, enrolling a new biometric makes the key permanently unusable, and cipher init
     * then throws.
     */
    private val KEY_INVALIDATED_BY_BIOMETRIC_ENROLLMENT = true
    private val KEY_NAME = "com.dravitro.screens.FINGERPRINT_KEY_NAME"
    private val ANDROID_KEYSTORE = "AndroidKeyStore"
    private val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
    private val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    private val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
    /**
     * Resolves to the transformation AES/CBC/PKCS7Padding.
     */
    private val ENCRYPTION_PATTERN = ENCRYPTION_ALGORITHM + "/" + ENCRYPTION_BLOCK_MODE + "/" + ENCRYPTION_PADDING
    private val FINGERPRINT_TOKEN_PREFERENCE = FingerprintTokenPreference()
    private val FINGERPRINT_TOKEN_IV_PREFERENCE = FingerprintTokenIVPreference()
    private val FINGERPRINT_ENABLED_PREFERENCE = FingerprintEnabledPreference()

    private val preferencesManager: PreferencesManager = Sparkling18.coreManager.preferencesManager

    /**
     * Returns a new Cipher instance on every read, so each initCipher call gets its own cipher
     * object.
     */
    private val cipher: Cipher
        get() = Cipher.getInstance(ENCRYPTION_PATTERN)

    //Load the fingerprint key, generating it if missing
    private fun getGenerateSecretKey(): SecretKey {
        var keyGenerator: KeyGenerator? = null

        try {

            // An existing key is returned as is; a new one is generated only when the alias is
            // absent.
            val key = getSecretKey()

            if (key != null) {
                return key
            }

            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
            // Restricts the key to the same block mode and padding as ENCRYPTION_PATTERN; a cipher
            // with any other mode or padding would fail to init with this key.
            val builder = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).setBlockModes(ENCRYPTION_BLOCK_MODE).setEncryptionPaddings(ENCRYPTION_PADDING)
            // The key requires user authentication before use on every Android version.
            builder.setUserAuthenticationRequired(true)

            builder.setInvalidatedByBiometricEnrollment(KEY_INVALIDATED_BY_BIOMETRIC_ENROLLMENT)
            keyGenerator!!.init(builder.build())
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException("Failed to init KeyGenerator", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to load the keystore key", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to load the keystore key", e)
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to load the keystore key", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to load the keystore key", e)
        }

        // generateKey stores the key in the Keystore under KEY_NAME, so later getSecretKey calls
        // find it.
        return keyGenerator!!.generateKey()
    }

    private fun getSecretKey(): SecretKey? {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        // The Keystore must be loaded before lookup. A missing alias yields null, which the
        // nullable cast keeps.
        keyStore.load(null)
        return keyStore.getKey(KEY_NAME, null) as SecretKey?
    }

    fun initCipher(mode: Int): Cipher {
        val cipher = cipher
        val key = getGenerateSecretKey()

        // In encrypt mode the provider picks a random IV, which is saved at once for later
        // decrypt-mode inits. Any mode other than these two returns an uninitialised cipher.
        if (mode == Cipher.ENCRYPT_MODE) {
            cipher.init(mode, key)
            tokenIV = cipher.iv
        } else if (mode == Cipher.DECRYPT_MODE) {
            cipher.init(mode, key, IvParameterSpec(tokenIV))
        }
        return cipher
    }

    /**
     * Stored as Base64 text. The setter is private, so only initCipher writes it.
     */
    private var tokenIV: ByteArray
        get() = Base64.decode(preferencesManager.retrieveString(FINGERPRINT_TOKEN_IV_PREFERENCE, null), Base64.DEFAULT)
        private set(tokenIV) {
            preferencesManager.store(Base64.encodeToString(tokenIV, Base64.DEFAULT), FINGERPRINT_TOKEN_IV_PREFERENCE)

        }

    /**
     * A null value is what BiometricAuthenticator treats as not enrolled.
     */
    var encryptedToken: String?
        get() = preferencesManager.retrieveString(FINGERPRINT_TOKEN_PREFERENCE, null)
        private set(cipherText) {
            preferencesManager.store(cipherText, FINGERPRINT_TOKEN_PREFERENCE)
        }

    fun encryptData(plaintext: String, cipher: Cipher?) {
        var encryptedBytes: ByteArray? = null
        if (cipher != null) {
            encryptedBytes = cipher.doFinal(plaintext.toByteArray(Charset.defaultCharset()))
        }
        // Overwrites any previous ciphertext.
        encryptedToken = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    /**
     * Expects a cipher from initCipher(DECRYPT_MODE) that the prompt has already authenticated.
     * Encoding and decoding both use the platform default charset.
     */
    fun decryptData(cipher: Cipher): String {
        val encryptedData = Base64.decode(encryptedToken, Base64.DEFAULT)
        val decodedData = cipher.doFinal(encryptedData)
        return String(decodedData, Charset.defaultCharset())
    }

    fun storeFingerprintSettings(enabled: Boolean) {
        preferencesManager.store(enabled, FINGERPRINT_ENABLED_PREFERENCE)
    }

    /**
     * The IV is cleared together with the ciphertext; the Keystore key and the enabled flag are
     * left untouched.
     */
    fun deleteEncryptedToken() {
        preferencesManager.remove(FINGERPRINT_TOKEN_PREFERENCE)
        deleteTokenIV()
    }

    private fun deleteTokenIV() {
        Sparkling18.coreManager.preferencesManager.remove(FINGERPRINT_TOKEN_IV_PREFERENCE)
    }


}
