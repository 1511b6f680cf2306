/*
 * Binds a constant key to a Preference; every instance passes the same string upward.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "device_validation".
 */
public class DeviceValidationPreference extends Preference {

    public DeviceValidationPreference() {
        super("device_validation");
    }
}
