/*
 * Binds a fixed key to a Preference; the subclass holds no fields and overrides nothing from its
 * base class.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "jiffy_authorization_token".
 */
public class JiffyAuthorizationTokenPreference extends Preference {

    public JiffyAuthorizationTokenPreference() {
        super("jiffy_authorization_token");
    }
}
