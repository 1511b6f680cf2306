/*
 * Binds one constant key to a Preference; every instance passes that same string to the base.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "update_password_user".
 */
public class UpdatePasswordUserPreference extends Preference {

    public UpdatePasswordUserPreference() {
        super("update_password_user");
    }
}
