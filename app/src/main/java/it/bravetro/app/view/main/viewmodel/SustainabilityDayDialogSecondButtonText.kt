/*
 * Fetches the second button label, using the same key as the non-birthday dialog's second button.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun sustainabilityDayDialogSecondButtonText(
    dictionary: DictionaryWrapper,
): String = dictionary.get("mobileapp_button_not_now_sv_gamification_dialog")
