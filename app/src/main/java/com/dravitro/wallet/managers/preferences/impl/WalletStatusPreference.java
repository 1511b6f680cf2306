package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored wallet status of one user: each user id has its own entry.
 */
public class WalletStatusPreference extends Preference {

    public WalletStatusPreference(String userId) {
        super("wallet_status_" + userId);
    }
}
