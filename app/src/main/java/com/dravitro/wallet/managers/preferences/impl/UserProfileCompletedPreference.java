/*
 * Fixes the key of a base Preference to "user_profile_completed"; every instance is built with
 * that key.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_profile_completed".
 */
public class UserProfileCompletedPreference extends Preference {

    public UserProfileCompletedPreference() {
        super("user_profile_completed");
    }
}
