/*
 * Supplies one constant key to Preference and adds no other members.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_email".
 */
public class UserEmailPreference extends Preference {

    public UserEmailPreference() {
        super("user_email");
    }
}
