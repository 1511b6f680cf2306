/*
 * Gives the Preference base constructor its fixed key; the subclass adds no state, overrides or
 * further methods of its own.
 */
package com.dravitro.wallet.managers.preferences.impl;

import com.dravitro.utils.managers.preferences.base.Preference;

/**
 * Stored preference "update_timestamp_card_list".
 */
public class UpdateTimestampCardListPreference extends Preference {

    public UpdateTimestampCardListPreference() {
        super("update_timestamp_card_list");
    }
}
