/*
 * Gives the Preference base class one fixed key; the subclass itself declares no fields and
 * overrides no methods.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "password_validation_code".
 */
public class PasswordValidationCodePreference extends Preference {

    public PasswordValidationCodePreference() {
        super("password_validation_code");
    }
}
