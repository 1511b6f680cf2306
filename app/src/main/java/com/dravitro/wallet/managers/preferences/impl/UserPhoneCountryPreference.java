/*
 * Gives the Preference base constructor one fixed key; the subclass adds no state of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_phone_country".
 */
public class UserPhoneCountryPreference extends Preference {

    public UserPhoneCountryPreference() {
        super("user_phone_country");
    }
}
