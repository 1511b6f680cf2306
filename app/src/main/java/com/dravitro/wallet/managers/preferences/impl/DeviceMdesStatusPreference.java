/*
 * Fixes the key passed to the Preference base constructor; there are no other members.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "device_mdes_status".
 */
public class DeviceMdesStatusPreference extends Preference {

    public DeviceMdesStatusPreference() {
        super("device_mdes_status");
    }
}
