package com.dravitro.utils.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * The fingerprint token, encrypted under the fingerprint key.
 */
public class FingerprintTokenPreference extends Preference {
    public FingerprintTokenPreference() {
        super("fingerprint_token");
    }
}
