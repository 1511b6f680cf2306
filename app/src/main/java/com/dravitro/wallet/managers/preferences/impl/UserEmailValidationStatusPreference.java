/*
 * Hands its single fixed key to the Preference base constructor; no fields, overrides or extra
 * methods are declared.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_email_validation_status".
 */
public class UserEmailValidationStatusPreference extends Preference {

    public UserEmailValidationStatusPreference() {
        super("user_email_validation_status");
    }
}
