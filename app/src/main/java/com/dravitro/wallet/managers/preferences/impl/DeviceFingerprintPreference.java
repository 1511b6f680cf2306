/*
 * Hands its single fixed key to the Preference base constructor and adds nothing else to it.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "device_fingerprint".
 */
public class DeviceFingerprintPreference extends Preference {

    public DeviceFingerprintPreference() {
        super("device_fingerprint");
    }
}
