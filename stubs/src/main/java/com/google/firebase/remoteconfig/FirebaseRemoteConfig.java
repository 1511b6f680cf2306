/*
 * Stand-in for Firebase Remote Config (firebase-config), which no registry here serves.
 * A working local replacement: fetchAndActivate() reads the values from a local JSON file
 * ({"key": value, ...}) named by the system property "remoteconfig.file", so a run can change
 * them; a value that is a JSON object or array is returned by getString as its JSON text. Keys
 * the file lacks, and all keys when the property is unset or the file is absent, give the
 * defaults ("" / false / 0). A file that cannot be read or parsed fails the fetch. Only the
 * members the app calls are here.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    private static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    private static final int LAST_FETCH_STATUS_FAILURE = 1;

    /** System property naming the local config file. */
    private static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Map<String, Object> activeValues = Collections.emptyMap();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long fetchTimeMillis = -1L;

    private FirebaseRemoteConfig() {
    }

    /** The process-wide instance (reached from Kotlin as Firebase.remoteConfig). */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(lastFetchStatus, fetchTimeMillis);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the config file and activates its values. The task's result tells whether the
     * active values changed.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, Object> fetched;
        try {
            fetched = readConfigFile();
        } catch (Exception e) {
            lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
            return Tasks.forException(e);
        }
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        fetchTimeMillis = System.currentTimeMillis();
        boolean changed = !fetched.equals(activeValues);
        activeValues = fetched;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        Object value = activeValues.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** As Firebase reads booleans: 1/true/t/yes/y/on (any case) are true, anything else false. */
    public synchronized boolean getBoolean(String key) {
        Object value = activeValues.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value == null) {
            return false;
        }
        switch (String.valueOf(value).trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** A missing or non-numeric value reads as 0. */
    public synchronized long getLong(String key) {
        Object value = activeValues.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Map<String, Object> readConfigFile() throws Exception {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Collections.emptyMap();
        }
        File file = new File(path);
        if (!file.isFile()) {
            return Collections.emptyMap();
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Map<String, Object> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (value == JSONObject.NULL) {
                continue;
            }
            // Objects and arrays are kept as their JSON text, as Remote Config holds them.
            if (value instanceof JSONObject || value instanceof JSONArray) {
                value = value.toString();
            }
            values.put(key, value);
        }
        return values;
    }
}
