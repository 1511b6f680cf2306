/*
 * Fetches the not-now second button label; the birthday dialog content looks up this same key.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun editionCompletedDialogSecondButtonText(dictionary: DictionaryWrapper): String {
    return dictionary.get("mobileapp_button_not_now_sv_gamification_dialog")
}
