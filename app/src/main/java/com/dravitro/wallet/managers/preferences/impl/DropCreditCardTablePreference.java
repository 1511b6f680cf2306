/*
 * Supplies its single fixed key to the Preference base constructor and declares no further fields
 * or methods.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "drop_credit_card_table".
 */
public class DropCreditCardTablePreference extends Preference {

    public DropCreditCardTablePreference() {
        super("drop_credit_card_table");
    }
}
