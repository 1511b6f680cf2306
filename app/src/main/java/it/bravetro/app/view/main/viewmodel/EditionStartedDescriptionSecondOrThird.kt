/*
 * Returns the localized description for the dialog shown when the second or third edition starts.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend inline fun editionStartedDescriptionSecondOrThird(dictionary: DictionaryWrapper): String =
    dictionary.get("mobileapp_label_sv_gamification_second_or_third_edition_started_dialog_description")
