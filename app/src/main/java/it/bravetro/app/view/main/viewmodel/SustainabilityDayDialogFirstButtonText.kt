/*
 * Fetches the first button label, using the same key as the non-birthday dialog's first button.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun sustainabilityDayDialogFirstButtonText(
    dictionary: DictionaryWrapper,
): String = dictionary.get("mobileapp_button_find_out_more_sv_gamification_dialog")
