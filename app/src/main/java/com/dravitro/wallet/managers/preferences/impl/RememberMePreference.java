/*
 * Supplies a constant key to Preference; there are no other members.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "remember_me".
 */
public class RememberMePreference extends Preference {

    public RememberMePreference() {
        super("remember_me");
    }
}
