/*
 * Fixes the key of a base Preference to "version"; the constructor takes no parameter.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "version".
 */
public class VersionPreference extends Preference {

    public VersionPreference() {
        super("version");
    }
}
