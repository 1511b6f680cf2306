/*
 * Gives the Preference base class its one fixed key; the subclass adds no state or behaviour.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "fingerprint_enabled".
 */
public class FingerprintEnabledPreference extends Preference {

    public FingerprintEnabledPreference() {
        super("fingerprint_enabled");
    }
}
