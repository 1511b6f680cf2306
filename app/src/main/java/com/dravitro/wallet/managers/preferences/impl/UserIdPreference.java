/*
 * Binds one fixed key to a Preference with no state of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_id".
 */
public class UserIdPreference extends Preference {

    public UserIdPreference() {
        super("user_id");
    }
}
