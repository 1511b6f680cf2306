package com.dravitro.utils.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * The IV the fingerprint token was encrypted with.
 */
public class FingerprintTokenIVPreference extends Preference {
    public FingerprintTokenIVPreference() {
        super("fingerprint_token_iv");
    }
}
