/*
 * Fixes the key of a base Preference to "user_surname"; the constructor takes no parameter.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_surname".
 */
public class UserSurnamePreference extends Preference {

    public UserSurnamePreference() {
        super("user_surname");
    }
}
