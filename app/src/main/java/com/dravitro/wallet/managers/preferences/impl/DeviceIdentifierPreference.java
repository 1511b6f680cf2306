/*
 * Binds one constant key to a Preference; the subclass keeps no state of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "device_identifier".
 */
public class DeviceIdentifierPreference extends Preference {

    public DeviceIdentifierPreference() {
        super("device_identifier");
    }
}
