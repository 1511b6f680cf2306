package com.dravitro.wallet.core.compatibility;

import android.util.Base64;

import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.utils.managers.preferences.base.Preference;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.managers.preferences.impl.LocalKeyPasswordPreference;
import com.dravitro.wallet.managers.preferences.impl.LocalKeyUserValidationPreference;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The older local key scheme, kept to read data stored by earlier versions: a random key, saved
 * wrapped twice, under a key derived from the password and under one derived from the user
 * validation. It is available only after one of the two has unwrapped it.
 */
public class CompatibilityEncryptionCore {

    private static CompatibilityEncryptionCore instance;

    private Key localKey;

    private KeyListener keyListener;

    private KeyNotInitializedListener keyNotInitializedListener;

    private CompatibilityEncryptionCore() {
    }

    public static synchronized CompatibilityEncryptionCore get() {
        if (instance == null) {
            instance = new CompatibilityEncryptionCore();
        }
        return instance;
    }

    public boolean isLocalKeyInitialized() {
        return localKey != null;
    }

    /**
     * The listener is told once, when the key becomes available.
     */
    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
        if (keyListener != null && localKey != null) {
            notifyKeyAvailable();
        }
    }

    public void setKeyNotInitializedListener(KeyNotInitializedListener keyNotInitializedListener) {
        this.keyNotInitializedListener = keyNotInitializedListener;
    }

    /**
     * Creates a new local key and saves it under the password.
     */
    public void createLocalKey(String password) {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        setLocalKey(key);
        wrap(password, new LocalKeyPasswordPreference());
    }

    public void initLocalKeyWithPassword(String password) {
        unwrap(password, new LocalKeyPasswordPreference());
    }

    public void initLocalKeyWithUserValidation(String userValidation) {
        unwrap(userValidation, new LocalKeyUserValidationPreference());
    }

    /**
     * Saves the current key under the new password.
     */
    public void updatePassword(String password) {
        wrap(password, new LocalKeyPasswordPreference());
    }

    /**
     * Saves the current key under the new user validation.
     */
    public void updateUserValidation(String userValidation) {
        wrap(userValidation, new LocalKeyUserValidationPreference());
    }

    /**
     * Without a key nothing can be read: the listener is told and an empty string is returned.
     */
    public String localDecrypt(String content) {
        if (localKey == null) {
            if (keyNotInitializedListener != null) {
                keyNotInitializedListener.dispatchLocalKeyNotInitializedEvent();
            }
            return "";
        }
        int separator = content.indexOf(':');
        if (separator < 0) {
            return "";
        }
        return SecurityUtils.localDecrypt(content.substring(separator + 1), localKey, content.substring(0, separator));
    }



    /* Implementation ****************************************************************************/

    private void setLocalKey(byte[] key) {
        localKey = new SecretKeySpec(key, "AES");
        notifyKeyAvailable();
    }

    private void notifyKeyAvailable() {
        KeyListener listener = keyListener;
        keyListener = null;
        if (listener != null) {
            listener.onKeyAvailable();
        }
    }

    /**
     * Stored as "iv:wrapped key", both Base64.
     */
    private void wrap(String secret, Preference preference) {
        if (localKey == null || secret == null || secret.isEmpty()) {
            return;
        }
        Key wrappingKey = SecurityUtils.generateSupportEncryptionKey(secret);
        String iv = Base64.encodeToString(SecurityUtils.generateSecureIv(), Base64.NO_WRAP);
        String wrapped = SecurityUtils.localEncrypt(localKey.getEncoded(), wrappingKey, iv);
        if (!wrapped.isEmpty()) {
            getPreferencesManager().store(iv + ":" + wrapped, preference);
        }
    }

    private void unwrap(String secret, Preference preference) {
        if (secret == null || secret.isEmpty()) {
            return;
        }
        String stored = getPreferencesManager().retrieveString(preference, "");
        int separator = stored.indexOf(':');
        if (separator < 0) {
            return;
        }
        Key wrappingKey = SecurityUtils.generateSupportEncryptionKey(secret);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, wrappingKey,
                    new IvParameterSpec(Base64.decode(stored.substring(0, separator), Base64.NO_WRAP)));
            byte[] key = cipher.doFinal(Base64.decode(stored.substring(separator + 1), Base64.DEFAULT));
            setLocalKey(key);
        } catch (Exception e) {
            Log.e("CompatibilityEncryptionCore", "Local key not available: " + e.getMessage());
        }
    }

    private PreferencesManager getPreferencesManager() {
        return Sparkling18Core.coreManager.preferencesManager;
    }



    /* Listeners *********************************************************************************/

    /**
     * Told when the local key becomes available.
     */
    public interface KeyListener {
        void onKeyAvailable();
    }

    /**
     * Told when data is read while the local key is not available.
     */
    public interface KeyNotInitializedListener {
        void dispatchLocalKeyNotInitializedEvent();
    }
}
