/*
 * Binds one fixed key to a Preference and adds no state of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "pin_validation".
 */
public class PinValidationPreference extends Preference {

    public PinValidationPreference() {
        super("pin_validation");
    }
}
