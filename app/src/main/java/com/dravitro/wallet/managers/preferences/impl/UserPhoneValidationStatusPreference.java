/*
 * Binds a base Preference to the key "user_phone_validation_status", set in the no-argument
 * constructor below.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_phone_validation_status".
 */
public class UserPhoneValidationStatusPreference extends Preference {

    public UserPhoneValidationStatusPreference() {
        super("user_phone_validation_status");
    }
}
