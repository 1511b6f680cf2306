/*
 * Returns the localized description for the dialog shown when the first edition starts.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend inline fun editionStartedDescription(dictionary: DictionaryWrapper): String =
    dictionary.get("mobileapp_label_sv_gamification_first_edition_started_dialog_description")
