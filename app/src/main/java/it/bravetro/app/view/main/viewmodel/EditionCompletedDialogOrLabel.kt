/*
 * Fetches the "or" label from the dictionary; the birthday dialog content reads this same key.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun editionCompletedDialogOrLabel(dictionary: DictionaryWrapper): String {
    return dictionary.get("mobileapp_label_or")
}
