/*
 * Binds one fixed key to a Preference, adding no fields or behaviour of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "card_contracts".
 */
public class CardContractsPreference extends Preference {

    public CardContractsPreference() {
        super("card_contracts");
    }
}
