/*
 * Encrypts and decrypts strings with AES-256 in GCM mode using keys held in the Android keystore,
 * and stores each ciphertext with its IV in the data store as JSON. A caller first gets an
 * initialized Cipher for a key name, which creates the key on first use, then passes it to
 * encryptDataSuspend or decryptDataSuspend. Decryption needs the IV from encryption time, so the
 * CiphertextWrapper from encryption is persisted and later read back to supply both. Every method
 * runs its work on the injected IO dispatcher.
 */
package it.bravetro.app.utils

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import timber.log.Timber

/**
 * Handles encryption and decryption
 */
class CryptographyManager @Inject constructor(
    private val dataStore: BravetroDataStore,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
) {

    // Suspend wrappers
    suspend fun getInitializedCipherForEncryptionSuspend(keyName: String): Cipher =
        withContext(dispatcher) {
            val cipher = getCipherSuspend()
            val secretKey = getOrCreateSecretKeySuspend(keyName)
            // No IV is passed, so the GCM cipher generates a fresh random one, which
            // encryptDataSuspend later reads through cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher
        }

    suspend fun getInitializedCipherForDecryptionSuspend(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher = withContext(dispatcher) {
        val cipher = getCipherSuspend()
        val secretKey = getOrCreateSecretKeySuspend(keyName)
        // The IV must be the one recorded when this data was encrypted, and 128 is the
        // authentication tag length in bits, matching the tag GCM appends on encryption.
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            GCMParameterSpec(128, initializationVector)
        )
        cipher
    }

    suspend fun encryptDataSuspend(plaintext: String, cipher: Cipher): CiphertextWrapper =
        withContext(dispatcher) {
            // GCM appends a 16-byte tag, so the 5-byte plaintext "hello" becomes 21 bytes of
            // ciphertext.
            val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
            CiphertextWrapper(ciphertext, cipher.iv)
        }

    suspend fun decryptDataSuspend(ciphertext: ByteArray, cipher: Cipher): String =
        withContext(dispatcher) {
            // doFinal checks the GCM tag and throws if the ciphertext, IV or key do not match.
            val plaintext = cipher.doFinal(ciphertext)
            String(plaintext, Charset.forName("UTF-8"))
        }

    private suspend fun getCipherSuspend(): Cipher = withContext(dispatcher) {
        // Builds the transformation string from the same constants used to generate the key, so
        // the cipher and the key agree on mode and padding.
        val transformation =
            "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        Cipher.getInstance(transformation)
    }

    private suspend fun getOrCreateSecretKeySuspend(keyName: String): SecretKey =
        withContext(dispatcher) {
            // If SecretKey was previously created for that keyName, then grab and return it.
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
            // The Android keystore must be loaded before it can be queried. getKey returns null
            // when no entry has this name, so a new key is generated only on first use.
            keyStore.getKey(keyName, null)?.let { return@withContext it as SecretKey }

            // if you reach here, then a new SecretKey must be generated for that keyName
            val paramsBuilder = KeyGenParameterSpec.Builder(
                keyName,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).apply {
                setBlockModes(ENCRYPTION_BLOCK_MODE)
                setEncryptionPaddings(ENCRYPTION_PADDING)
                setKeySize(KEY_SIZE)
                // The keystore refuses operations with this key until the user has authenticated.
                setUserAuthenticationRequired(true)
            }

            val keyGenParams = paramsBuilder.build()
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEYSTORE
            )
            keyGenerator.run {
                init(keyGenParams)
                // generateKey saves the new key in the keystore under keyName and returns it, so
                // later calls find it through getKey.
                generateKey()
            }
        }

    suspend fun persistCiphertextWrapperToDataStoreSuspend(
        key: String,
        ciphertextWrapper: CiphertextWrapper
    ): Unit = withContext(dispatcher) {
        kotlin.runCatching {
            // If serialization throws, the error is only logged and nothing is written.
            JsonMapperManager.MAPPER.writeValueAsString(ciphertextWrapper)
        }.onSuccess {
            dataStore.updateStringSuspend(key, it)
        }.onFailure {
            Timber.d(it)
        }
    }

    suspend fun getCiphertextWrapperFromDataStoreSuspend(prefKey: String): CiphertextWrapper? =
        withContext(dispatcher) {
            // first() takes only the value stored right now. An absent entry gives null, and a
            // parse failure is logged and also gives null instead of throwing.
            dataStore
                .stringFlow(prefKey)
                .transform { value ->
                    emit(value?.let {
                        if (false) JsonMapperManager.MAPPER.readValue(
                            dataStore.aesUtils.decryptUnsafe(it),
                            CiphertextWrapper::class.java
                        )
                        else JsonMapperManager.MAPPER.readValue(it, CiphertextWrapper::class.java)
                    })
                }
                .catch {
                    Timber.d(it)
                    emit(null)
                }
                .first()
        }

    suspend fun flushCipherTextWrapperFromDataStoreSuspend(prefKey: String): Unit =
        withContext(dispatcher) {
            dataStore.removeJsonObjectSuspend(prefKey)
        }

    companion object {
        private const val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
        private const val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
        private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        /**
         * Applies only when a new key is generated, because an existing key under the same name is
         * returned as it is.
         */
        private const val KEY_SIZE = 256
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
