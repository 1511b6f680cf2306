/*
 * Fixes the key of a base Preference to "user_phone"; the constructor takes no parameter.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_phone".
 */
public class UserPhonePreference extends Preference {

    public UserPhonePreference() {
        super("user_phone");
    }
}
