package com.dravitro.utils.managers.preferences.base;

/**
 * One stored setting, known by its key. Subclasses fix the key; a preference built with a key
 * of its own (for example a card contract) stores a value under that key.
 */
public class Preference {

    private final String key;

    public Preference(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
