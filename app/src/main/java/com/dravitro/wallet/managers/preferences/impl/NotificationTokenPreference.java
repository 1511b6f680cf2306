/*
 * Binds a constant key to a Preference; every instance passes the same string to its base.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "notification_token".
 */
public class NotificationTokenPreference extends Preference {

    public NotificationTokenPreference() {
        super("notification_token");
    }
}
