/*
 * Settings are keyed by Preference.getKey(). Each typed store overload turns its value into text
 * and goes through the String store, and each typed retrieve reads through retrieveString and then
 * parses the text. Writes use apply(), so they go to disk asynchronously, while reads through the
 * same SharedPreferences see them at once.
 */
package com.dravitro.utils.managers.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stores settings in one private preferences file. Every value is written as text encrypted with
 * the local key, so the file holds no readable values; a value that can no longer be decrypted
 * or parsed reads as the default.
 */
public class PreferencesManager {

    private static final String TAG = "PreferencesManager";

    private final SharedPreferences sharedPreferences;

    private final EncryptionCore encryptionCore;

    public PreferencesManager(Context context, String preferencesName, EncryptionCore encryptionCore) {
        this.sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.encryptionCore = encryptionCore;
    }

    /**
     * Stores the value; a null value removes the preference.
     */
    public void store(String value, Preference preference) {
        // Removing rather than storing means a later retrieve of this preference returns the
        // caller's default.
        if (value == null) {
            remove(preference);
            return;
        }
        // Only ciphertext is stored, so the value can be read back only through localDecrypt with
        // the same local key.
        sharedPreferences.edit().putString(preference.getKey(), encryptionCore.localEncrypt(value)).apply();
    }

    public void store(boolean value, Preference preference) {
        store(String.valueOf(value), preference);
    }

    public void store(int value, Preference preference) {
        store(String.valueOf(value), preference);
    }

    public String retrieveString(Preference preference, String defaultValue) {
        String stored = sharedPreferences.getString(preference.getKey(), null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            String value = encryptionCore.localDecrypt(stored);
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            Log.e(TAG, "Unreadable preference " + preference.getKey() + ": " + e.getMessage());
            return defaultValue;
        }
    }

    public boolean retrieveBoolean(Preference preference, boolean defaultValue) {
        String value = retrieveString(preference, null);
        // Boolean.parseBoolean is true only for "true" in any case, so a stored value such as "1"
        // reads as false, not as the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public int retrieveInteger(Preference preference, int defaultValue) {
        String value = retrieveString(preference, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void remove(Preference preference) {
        sharedPreferences.edit().remove(preference.getKey()).apply();
    }
}
