/*
 * Fetches the edition-completed dialog's find-out-more first button label from the dictionary,
 * suspending until it returns.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun editionCompletedDialogFirstButtonText(dictionary: DictionaryWrapper): String {
    return dictionary.get("mobileapp_button_find_out_more_sv_gamification_dialog")
}
