/*
 * Hands its fixed key to the Preference base constructor; no fields, overrides or other members
 * are declared here.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "local_key_user_validation".
 */
public class LocalKeyUserValidationPreference extends Preference {

    public LocalKeyUserValidationPreference() {
        super("local_key_user_validation");
    }
}
