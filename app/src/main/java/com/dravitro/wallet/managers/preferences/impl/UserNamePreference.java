/*
 * Passes a constant key to Preference and declares no other members.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_name".
 */
public class UserNamePreference extends Preference {

    public UserNamePreference() {
        super("user_name");
    }
}
