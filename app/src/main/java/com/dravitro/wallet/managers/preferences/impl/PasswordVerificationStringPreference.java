/*
 * Passes a single constant key to the Preference base constructor; the class declares nothing
 * beyond that constructor.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "password_verification_string".
 */
public class PasswordVerificationStringPreference extends Preference {

    public PasswordVerificationStringPreference() {
        super("password_verification_string");
    }
}
