/*
 * Fetches the sustainability-day dialog title from the dictionary by its fixed key.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun sustainabilityDayDialogTitle(
    dictionary: DictionaryWrapper,
): String = dictionary.get("mobileapp_label_sv_gamification_sustainability_day_dialog_title")
