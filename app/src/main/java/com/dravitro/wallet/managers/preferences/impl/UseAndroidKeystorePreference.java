/*
 * Passes a single constant key upward to Preference, and the subclass declares no other members.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "use_android_keystore".
 */
public class UseAndroidKeystorePreference extends Preference {

    public UseAndroidKeystorePreference() {
        super("use_android_keystore");
    }
}
