/*
 * Fixes the key of a base Preference to "user_validation"; every instance is built with that key.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_validation".
 */
public class UserValidationPreference extends Preference {

    public UserValidationPreference() {
        super("user_validation");
    }
}
