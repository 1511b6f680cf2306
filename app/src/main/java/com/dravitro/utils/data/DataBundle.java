package com.dravitro.utils.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A key-value bag the SDK's screens and tasks pass along. Values are kept as given, so objects
 * travel by reference; typed getters fall back to their default when a key is missing or holds a
 * value of another type. A bundle put in an Intent is serialized, so it must then hold only
 * serializable values.
 */
public class DataBundle implements Serializable {

    private final HashMap<String, Object> values = new HashMap<>();

    public DataBundle() {
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The same as put, for index access from Kotlin (bundle[key] = value).
     */
    public void set(String key, Object value) {
        put(key, value);
    }

    /**
     * Copies every entry of the other bundle, replacing entries with the same key. A null bundle
     * copies nothing.
     */
    public void putAll(DataBundle other) {
        if (other != null) {
            values.putAll(other.values);
        }
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * The value under key, or defaultValue when the key is missing. The caller names the type it
     * expects; a stored value of another type throws ClassCastException where it is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        if (!values.containsKey(key)) {
            return defaultValue;
        }
        return (T) values.get(key);
    }

    /**
     * The value under key in the bundle, or defaultValue when the bundle is null or lacks the key.
     */
    public static <T> T get(DataBundle bundle, String key, T defaultValue) {
        return bundle != null ? bundle.get(key, defaultValue) : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public Integer getInteger(String key, Integer defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Object remove(String key) {
        return values.remove(key);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * The bundle as a JSON object, for storage. Strings, numbers and booleans keep their type;
     * other values are written through JSONObject's own wrapping.
     */
    public static JSONObject toJSONObject(DataBundle dataBundle) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : dataBundle.values.entrySet()) {
            try {
                json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            } catch (JSONException e) {
                // A value JSON cannot hold (NaN, infinite) is left out.
            }
        }
        return json;
    }

    /**
     * The reverse of toJSONObject: each top-level entry becomes a bundle entry.
     */
    public static DataBundle fromJSONObject(JSONObject json) {
        DataBundle dataBundle = new DataBundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dataBundle.put(key, json.opt(key));
        }
        return dataBundle;
    }

    @Override
    public String toString() {
        return "DataBundle" + values;
    }
}
