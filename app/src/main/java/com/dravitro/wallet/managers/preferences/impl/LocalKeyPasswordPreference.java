/*
 * Supplies one constant key to the Preference base constructor, adding nothing else.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "local_key_password".
 */
public class LocalKeyPasswordPreference extends Preference {

    public LocalKeyPasswordPreference() {
        super("local_key_password");
    }
}
