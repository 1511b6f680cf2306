/*
 * Fetches the edition-completed dialog's description from the dictionary, suspending the caller
 * until the lookup returns.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun editionCompletedDialogDescription(dictionary: DictionaryWrapper): String {
    return dictionary.get("mobileapp_label_sv_gamification_edition_completed_dialog_description")
}
