/*
 * Guards a token behind fingerprint authentication. An AES/CBC key in the Android Keystore, usable
 * only after user authentication, encrypts the token, and the Base64 ciphertext and IV are kept in
 * preferences. authenticate either decrypts the stored token after a fingerprint match, or creates
 * a new key when nothing usable is stored and asks the TokenRequestor for a token, then stores it
 * encrypted. A delivered token may be cached in memory for a set number of seconds, during which
 * authenticate answers at once without scanning. Results reach the caller through
 * FingerprintAuthenticationCallback, and the returned task lets the caller cancel a scan.
 */
package com.dravitro.utils.security;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.utils.managers.preferences.base.Preference;
import com.dravitro.utils.managers.preferences.impl.FingerprintTokenIVPreference;
import com.dravitro.utils.managers.preferences.impl.FingerprintTokenPreference;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintHandler extends FingerprintChecker {

    public static final int FINGERPRINT_ERROR_HW_UNAVAILABLE = FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE;
    public static final int FINGERPRINT_ERROR_UNABLE_TO_PROCESS = FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS;
    public static final int FINGERPRINT_ERROR_LOCKOUT = FingerprintManager.FINGERPRINT_ERROR_LOCKOUT;
    public static final int FINGERPRINT_ERROR_TIMEOUT = FingerprintManager.FINGERPRINT_ERROR_TIMEOUT;
    public static final int FINGERPRINT_ERROR_NO_SPACE = FingerprintManager.FINGERPRINT_ERROR_NO_SPACE;
    public static final int FINGERPRINT_ERROR_CANCELED = FingerprintManager.FINGERPRINT_ERROR_CANCELED;
    /**
     * Codes 100 and 101 belong to this class and are reported alongside the platform codes.
     * ABORTED covers a scan cancelled through the task and a token request cancelled by the
     * requestor.
     */
    public static final int FINGERPRINT_ERROR_ABORTED = 100;
    public static final int FINGERPRINT_ERROR_UNRETRIEVED_TOKEN = 101;

    /**
     * Alias of the only keystore entry used here; createKey regenerates it under this name, and
     * initCipher looks it up.
     */
    private static final String KEY_NAME = "com.dravitro.screens.FINGERPRINT_KEY_NAME";

	/**
	 * Given to the key spec and returned by willBeInvalidatedByBiometricEnrollment; false keeps
	 * the key usable after new fingerprints are enrolled.
	 */
	private static final boolean KEY_INVALIDATED_BY_BIOMETRIC_ENROLLMENT = false;

    private static final Preference FINGERPRINT_TOKEN_PREFERENCE = new FingerprintTokenPreference();
    private static final Preference FINGERPRINT_TOKEN_IV_PREFERENCE = new FingerprintTokenIVPreference();

    private TokenRequestor fingerprintTokenRequestor;
    private PreferencesManager preferencesManager;

    private KeyGenerator keyGenerator;
    private KeyStore keyStore;

    /**
     * Any value of 0 or less, including this -1, turns off the in-memory cache in
     * saveValidFingerprintToken.
     */
    private int userAuthenticationValidityDurationSeconds = -1;
    /**
     * Plain token kept after a delivery. It is cleared by the expiry task, by invalidateToken, or
     * at the start of the next save.
     */
    private String validFingerprintToken = null;
    private Handler userAuthenticationValidityHandler = null;
    /**
     * Posted on userAuthenticationValidityHandler to end the cache window.
     */
    private Runnable userAuthenticationValidityExpiredTask = new Runnable() {
        @Override
        public void run() {
            validFingerprintToken = null;
        }
    };

    public FingerprintHandler(Context context, PreferencesManager preferencesManager, TokenRequestor fingerprintTokenRequestor) {
        super(context);
        this.preferencesManager = preferencesManager;
        this.fingerprintTokenRequestor = fingerprintTokenRequestor;
        // Calls this class's private init, not the superclass one. The superclass constructor has
        // already looked up fingerprintManager by this point, and the check here depends on it.
        init(context);
    }

    public FingerprintHandler(Context context, PreferencesManager preferencesManager, final String fingerprintToken) {
        this(context, preferencesManager, new PreloadedFingerprintTokenRequestor(fingerprintToken));
    }

    private void init(Context context) {
        // Without the fingerprint service the keystore objects stay null. authenticate never
        // reaches them then, because isHardwareDetected returns false and authenticate returns
        // early.
        if (fingerprintManager != null) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                throw new RuntimeException("Failed to get an instance of KeyStore", e);
            }
            try {
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
            }
        }
    }

    /**
     * @param timeSeconds <= 0 means validity not required
     */
    public void setUserAuthenticationValidityDurationSeconds(int timeSeconds) {
        this.userAuthenticationValidityDurationSeconds = timeSeconds;
    }

    /**
     * Returns null when fingerprints cannot be used or the cipher cannot be built or set up.
     * Otherwise it returns a task; that task is already finished when the cached token was
     * delivered synchronously.
     */
    public FingerprintAuthenticationTask authenticate(final FingerprintAuthenticationCallback fingerprintAuthenticationCallback) {
        if (!isFingerprintAuthAvailable()) {
            return null;
        }

        final FingerprintAuthenticationTask fingerprintAuthenticationTask = new FingerprintAuthenticationTask();

        // Read once into a local, so the null check and the callback see the same value.
        final String validFingerprintToken = this.validFingerprintToken;

        if (validFingerprintToken != null) {
            fingerprintAuthenticationCallback.onAuthenticationSucceeded(validFingerprintToken);
            return fingerprintAuthenticationTask;
        }

        if (userAuthenticationValidityHandler == null) {
            // A Handler created this way binds to the calling thread's Looper. The first call must
            // therefore come from a thread that has one, and the expiry task later runs there.
            userAuthenticationValidityHandler = new Handler();
        }

        Cipher cipher;

        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        }

        final String encryptedFingerprintToken = getEncryptedToken();

        // Enrollment path. It runs when there is no ciphertext, or when the decrypt cipher cannot
        // be set up (no key, no IV, or a permanently invalidated key); with no ciphertext, the
        // short-circuit skips the init attempt. The old ciphertext is dropped and a fresh key
        // replaces the old one. The cipher is then set up for encryption, which also stores its
        // new IV.
        if (encryptedFingerprintToken == null || !initCipher(cipher)) {
            deleteEncryptedToken();
            createKey();
            if (!initCipher(cipher, true)) {
                return null;
            }
            // The CryptoObject ties the scan to the cipher: the keystore lets it run only after
            // this match. That is why encryption happens inside the success callback.
            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), fingerprintAuthenticationTask.cancellationSignal, 0, new AuthenticationCallbackAdapter(fingerprintAuthenticationCallback, fingerprintAuthenticationTask) {
                @Override
                public void handleAuthenticationSuccess(final Cipher cipher) {
                    // The token is requested only after the match. It is then encrypted with the
                    // authorised cipher and saved before it is delivered.
                    fingerprintTokenRequestor.requestToken(new TokenRequestor.RequestTokenCallback() {
                        @Override
                        public void onSuccess(String token) {
                            setEncryptedToken(encryptToken(cipher, token));
                            sendResult(token);
                        }

                        @Override
                        public void onError(int requestErrorCode, String errorString) {
                            // A requestor cancellation becomes FINGERPRINT_ERROR_ABORTED; any
                            // other request error becomes FINGERPRINT_ERROR_UNRETRIEVED_TOKEN.
                            if (requestErrorCode == TokenRequestor.ERROR_CANCELED) {
                                sendError(FINGERPRINT_ERROR_ABORTED, errorString);
                            } else {
                                sendError(FINGERPRINT_ERROR_UNRETRIEVED_TOKEN, errorString);
                            }
                        }
                    });
                }
            }, null);
        } else {
            // Unlock path: the cipher was set up for decryption with the stored IV, and the
            // fingerprint match authorises decrypting the stored ciphertext.
            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), fingerprintAuthenticationTask.cancellationSignal, 0, new AuthenticationCallbackAdapter(fingerprintAuthenticationCallback, fingerprintAuthenticationTask) {
                @Override
                public void handleAuthenticationSuccess(Cipher cipher) {
                    final String token = decryptToken(cipher, encryptedFingerprintToken);
                    if (token == null) {
                        // The stored ciphertext cannot be read back; drop it so the next call requests a new token.
                        deleteEncryptedToken();
                        sendError(FINGERPRINT_ERROR_UNRETRIEVED_TOKEN, "Failed to decrypt token");
                        return;
                    }
                    sendResult(token);
                }
            }, null);
        }

        return fingerprintAuthenticationTask;
    }

    /**
     * Clears both the in-memory cache and the stored ciphertext, so the next authenticate takes
     * the enrollment path and requests a new token.
     */
    public void invalidateToken() {
        deleteValidFingerprintToken();
        deleteEncryptedToken();
    }

    /**
     * Creates a symmetric key in the Android Key Store which can only be used after the user has
     * authenticated with fingerprint.
     */
    private void createKey() {
        try {
            // The AndroidKeyStore is loaded with null, since it takes no stream or password.
            keyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);

            // Require the user to authenticate with a fingerprint to authorize every use
            // of the key
            builder.setUserAuthenticationRequired(true);
            builder.setInvalidatedByBiometricEnrollment(KEY_INVALIDATED_BY_BIOMETRIC_ENROLLMENT);
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // Generating under KEY_NAME replaces any earlier key, after which older ciphertext
            // cannot be decrypted. authenticate therefore deletes the stored token before calling
            // this.
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Initialize the {@link Cipher} instance for decryption with the key created in the
     * {@link #createKey()} method.
     *
     * @param cipher the {@link Cipher} instance to initialize
     * @return {@code true} if initializing the {@link Cipher} is successful, {@code false} otherwise
     */
    private boolean initCipher(Cipher cipher) {
        return initCipher(cipher, false);
    }

    /**
     * In encrypt mode the cipher picks its own IV, which is saved for later decryption. In decrypt
     * mode the saved IV is required, and a missing one returns false.
     */
    private boolean initCipher(Cipher cipher, boolean encrypt) {
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);

            if (key == null) {
                return false;
            }

            if (encrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, key);
                setTokenIV(cipher.getIV());
            } else {
                final byte[] iv = getTokenIV();
                if (iv == null) {
                    return false;
                }
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            }

            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            preferencesManager.store(false, new Preference("spk18-fingerprint-enabled"));
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        } catch (Exception e) {
            return false;
        }
    }

    private String getEncryptedToken() {
        return preferencesManager.retrieveString(FINGERPRINT_TOKEN_PREFERENCE, null);
    }

    private void setEncryptedToken(String fingerprintToken) {
        preferencesManager.store(fingerprintToken, FINGERPRINT_TOKEN_PREFERENCE);
    }

    private void deleteEncryptedToken() {
        preferencesManager.remove(FINGERPRINT_TOKEN_PREFERENCE);
    }

    private byte[] getTokenIV() {
        String IV = preferencesManager.retrieveString(FINGERPRINT_TOKEN_IV_PREFERENCE, null);
        if (IV == null) {
            return null;
        }
        // Kept as Base64 text because preferences store strings here; encoding and decoding use
        // the same DEFAULT flags.
        return Base64.decode(IV, Base64.DEFAULT);
    }

    private void setTokenIV(byte[] bytes) {
        // When the cipher reports no IV, any older stored IV is removed.
        if (bytes == null) {
            deleteTokenIV();
            return;
        }

        preferencesManager.store(Base64.encodeToString(bytes, Base64.DEFAULT), FINGERPRINT_TOKEN_IV_PREFERENCE);
    }

    private void deleteTokenIV() {
        preferencesManager.remove(FINGERPRINT_TOKEN_IV_PREFERENCE);
    }

    private String encryptToken(Cipher cipher, String fingerprintToken) {
        try {
            // The platform default charset is used here and in decryptToken, so the string
            // round-trips. Returns null if doFinal fails.
            return Base64.encodeToString(cipher.doFinal(fingerprintToken.getBytes(Charset.defaultCharset())), Base64.DEFAULT);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String decryptToken(Cipher cipher, String encryptedToken) {
        try {
            // Returns null when doFinal rejects the data on block size or padding; the caller then
            // deletes the ciphertext.
            return new String(cipher.doFinal(Base64.decode(encryptedToken, Base64.DEFAULT)), Charset.defaultCharset());
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any pending expiry is cancelled first. The token is cached only when a handler exists and
     * the window is positive: a window of 30 seconds posts the expiry task 30000 ms later.
     * Otherwise nothing is kept.
     */
    private void saveValidFingerprintToken(String fingerprintToken) {
        deleteValidFingerprintToken();

        if (userAuthenticationValidityHandler != null && userAuthenticationValidityDurationSeconds > 0) {
            validFingerprintToken = fingerprintToken;
            userAuthenticationValidityHandler.postDelayed(userAuthenticationValidityExpiredTask, userAuthenticationValidityDurationSeconds * 1000);
        }
    }

    private void deleteValidFingerprintToken() {
        // Callbacks are removed only while a token is cached, because the expiry task is posted
        // only together with caching.
        if (validFingerprintToken != null) {
            if (userAuthenticationValidityHandler != null) {
                userAuthenticationValidityHandler.removeCallbacks(userAuthenticationValidityExpiredTask);
            }
            validFingerprintToken = null;
        }
    }

    public boolean willBeInvalidatedByBiometricEnrollment() {
        return KEY_INVALIDATED_BY_BIOMETRIC_ENROLLMENT;
    }

    /**
     * Handle returned to the caller. An error that arrives after cancel is reported as
     * FINGERPRINT_ERROR_ABORTED. listening is true from the adapter's construction until an error
     * or a success arrives.
     */
    public class FingerprintAuthenticationTask {

        private CancellationSignal cancellationSignal = new CancellationSignal();
        private boolean listening = false;

        private FingerprintAuthenticationTask() {
        }

        public void cancel() {
            cancellationSignal.cancel();
        }

        public boolean isCanceled() {
            return cancellationSignal.isCanceled();
        }

        public boolean isListening() {
            return listening;
        }

        private void setListening(boolean listening) {
            this.listening = listening;
        }

    }

    /**
     * Passes the platform callbacks on to FingerprintAuthenticationCallback and keeps the task's
     * listening flag current. Subclasses supply only what happens with the authorised cipher.
     */
    private abstract class AuthenticationCallbackAdapter extends FingerprintManager.AuthenticationCallback {

        private FingerprintAuthenticationCallback fingerprintAuthenticationCallback;
        private FingerprintAuthenticationTask fingerprintAuthenticationTask;

        public AuthenticationCallbackAdapter(FingerprintAuthenticationCallback fingerprintAuthenticationCallback, FingerprintAuthenticationTask fingerprintAuthenticationTask) {
            this.fingerprintAuthenticationCallback = fingerprintAuthenticationCallback;
            this.fingerprintAuthenticationTask = fingerprintAuthenticationTask;
            // Set while the argument to authenticate is being built, so the task already reads as
            // listening when it is returned.
            fingerprintAuthenticationTask.setListening(true);
        }

        @Override
        public final void onAuthenticationError(int errMsgId, final CharSequence errString) {
            fingerprintAuthenticationTask.setListening(false);
            if (fingerprintAuthenticationCallback != null) {
                if (fingerprintAuthenticationTask.isCanceled()) {
                    // Platform errors that follow a cancel through the task are replaced with this
                    // class's ABORTED code.
                    fingerprintAuthenticationCallback.onAuthenticationError(FINGERPRINT_ERROR_ABORTED, errString);
                } else {
                    fingerprintAuthenticationCallback.onAuthenticationError(errMsgId, errString);
                }
            }
        }

        @Override
        public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (fingerprintAuthenticationCallback != null) {
                fingerprintAuthenticationCallback.onAuthenticationHelp(helpMsgId, helpString);
            }
        }

        @Override
        public final void onAuthenticationFailed() {
            if (fingerprintAuthenticationCallback != null) {
                fingerprintAuthenticationCallback.onAuthenticationFailed();
            }
        }

        @Override
        public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            fingerprintAuthenticationTask.setListening(false);
            // listening is cleared before the subclass runs, because a token request it starts may
            // finish later.
            handleAuthenticationSuccess(result.getCryptoObject().getCipher());
        }

        public abstract void handleAuthenticationSuccess(Cipher cipher);

        public void sendResult(String token) {
            // Every delivered token, decrypted or newly requested, restarts the cache window.
            saveValidFingerprintToken(token);
            if (fingerprintAuthenticationCallback != null) {
                fingerprintAuthenticationCallback.onAuthenticationSucceeded(token);
            }
        }

        public void sendError(int code, String errString) {
            if (fingerprintAuthenticationCallback != null) {
                fingerprintAuthenticationCallback.onAuthenticationError(code, errString);
            }
        }

    }

    /**
     * Error codes are either the platform values mirrored above or the two extra codes;
     * onAuthenticationSucceeded carries the plain token.
     */
    public interface FingerprintAuthenticationCallback {
        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded(String token);
    }

    /**
     * Used only on the enrollment path. Nothing reaches the caller until the requestor calls
     * onSuccess or onError.
     */
    public interface TokenRequestor {
        int ERROR_CANCELED = 0;
        int ERROR_UNRETRIEVABLE_TOKEN = 1;

        void requestToken(RequestTokenCallback requestTokenCallback);

        interface RequestTokenCallback {
            void onSuccess(String token);

            void onError(int requestErrorCode, String error);
        }
    }
}
