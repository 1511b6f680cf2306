/*
 * Passes one constant key to Preference and adds no other members.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "first_start".
 */
public class FirstStartPreference extends Preference {

    public FirstStartPreference() {
        super("first_start");
    }
}
