/*
 * Binds a fixed key to a Preference and keeps no fields of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "user_consensus".
 */
public class UserConsensusPreference extends Preference {

    public UserConsensusPreference() {
        super("user_consensus");
    }
}
