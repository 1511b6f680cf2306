/*
 * Hands a single fixed key to the Preference base constructor and declares no fields or methods.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "transaction_notified".
 */
public class TransactionNotifiedPreference extends Preference {

    public TransactionNotifiedPreference() {
        super("transaction_notified");
    }
}
