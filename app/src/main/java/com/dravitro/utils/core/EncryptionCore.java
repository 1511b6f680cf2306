package com.dravitro.utils.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.wallet.core.compatibility.CompatibilityEncryptionCore;
import com.dravitro.wallet.managers.events.Events;

import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the wallet: the local key protects what the wallet stores on the device, the web
 * key (handed over when the session starts) the payloads exchanged with the server.
 * The local key lives in the Android keystore; where the keystore cannot be used a software key,
 * kept in a private file of the wallet, takes its place.
 */
public class EncryptionCore {

    private static final String TAG = "EncryptionCore";

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    private static final String SOFTWARE_KEY = "nexi_local_key";

    private final Context context;

    private final Ambient ambient;

    private EventManager eventManager;

    private CompatibilityEncryptionCore compatibiltyEncryptionInterface;

    private boolean useKeystore = true;

    private Key localKey;

    private Key webKey;

    /** The key of the request whose answer is being read, while it is read (see ApiExecutorTask). */
    private Key answerKey;

    public EncryptionCore(Context context, Ambient ambient) {
        this.context = context;
        this.ambient = ambient;
    }

    public Context getContext() {
        return context;
    }

    public void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void setCompatibiltyEncryptionInterface(CompatibilityEncryptionCore compatibiltyEncryptionInterface) {
        this.compatibiltyEncryptionInterface = compatibiltyEncryptionInterface;
    }

    /**
     * Turning the keystore off moves the local key to the software key at once.
     */
    public void setUseKeystore(boolean useKeystore) {
        boolean changed = this.useKeystore != useKeystore;
        this.useKeystore = useKeystore;
        if (changed) {
            initLocalKey();
        }
    }

    /**
     * Loads the local key, creating it the first time. When the keystore fails,
     * KEYSTORE_NOT_INITIALIZED is dispatched and the software key is used.
     */
    public void initLocalKey() {
        localKey = null;
        if (useKeystore) {
            try {
                localKey = loadKeystoreKey();
            } catch (Exception e) {
                Log.e(TAG, "Keystore not available: " + e.getMessage());
                if (eventManager != null) {
                    eventManager.dispatchEvent(Events.KEYSTORE_NOT_INITIALIZED.event);
                }
            }
        }
        if (localKey == null) {
            localKey = loadSoftwareKey();
        }
    }

    /**
     * Sets the key shared with the server for this session.
     * @param base64Key Key in Base64, null to drop the key.
     */
    public void setWebKey(String base64Key) {
        webKey = (base64Key != null) ? new SecretKeySpec(Base64.decode(base64Key, Base64.NO_WRAP), "AES") : null;
    }

    public String localEncrypt(String content) {
        if (localKey == null) {
            initLocalKey();
        }
        return SecurityUtils.localEncrypt(content, localKey, getLocalIv());
    }

    public String localDecrypt(String content) {
        if (content == null || content.isEmpty()) {
            return content;
        }
        if (localKey == null) {
            initLocalKey();
        }
        String result = SecurityUtils.localDecrypt(content, localKey, getLocalIv());
        // Data written by the older key scheme is read with the compatibility key, when it is set
        if (result.isEmpty() && compatibiltyEncryptionInterface != null
                && compatibiltyEncryptionInterface.isLocalKeyInitialized()) {
            result = compatibiltyEncryptionInterface.localDecrypt(content);
        }
        return result;
    }

    /**
     * @throws IllegalStateException When no session key is available.
     */
    public String webEncrypt(String content, byte[] iv) {
        if (webKey == null) {
            throw new IllegalStateException("No session key");
        }
        return SecurityUtils.webEncrypt(content, webKey, iv);
    }

    public String webDecrypt(String content, byte[] iv) {
        return SecurityUtils.webDecrypt(content, answerKey != null ? answerKey : webKey, iv);
    }

    public Key getWebKey() {
        return webKey;
    }

    /**
     * An answer is ciphered under the session key of its request, which a reset or a new session
     * may have replaced meanwhile; null goes back to the current key.
     */
    public void setAnswerKey(Key key) {
        answerKey = key;
    }



    /* Implementation ****************************************************************************/

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(ambient.getPreferencesName(), Context.MODE_PRIVATE);
    }

    /**
     * IV of the local encryption, kept in the wallet preferences and created on first use.
     */
    private String getLocalIv() {
        SharedPreferences preferences = getPreferences();
        String iv = preferences.getString(SecurityUtils.NEXI_LOCAL_IV_KEY, null);
        if (iv == null) {
            iv = Base64.encodeToString(SecurityUtils.generateSecureIv(), Base64.NO_WRAP);
            preferences.edit().putString(SecurityUtils.NEXI_LOCAL_IV_KEY, iv).commit();
        }
        return iv;
    }

    private String getKeyAlias() {
        return ambient.getWalletName() + "_local_key";
    }

    private Key loadKeystoreKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        String alias = getKeyAlias();
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            return generator.generateKey();
        }
        return keyStore.getKey(alias, null);
    }

    /**
     * The software key is kept in a file of its own, so clearing the wallet preferences leaves it.
     */
    private Key loadSoftwareKey() {
        SharedPreferences preferences = context.getSharedPreferences(getKeyAlias(), Context.MODE_PRIVATE);
        String stored = preferences.getString(SOFTWARE_KEY, null);
        byte[] key;
        if (stored == null) {
            key = new byte[16];
            new SecureRandom().nextBytes(key);
            preferences.edit().putString(SOFTWARE_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }
}
