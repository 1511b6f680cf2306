/*
 * Returns the localized "not now" label for the second button of the gamification dialog.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend inline fun editionStartedSecondButtonText(dictionary: DictionaryWrapper): String =
    dictionary.get("mobileapp_button_not_now_sv_gamification_dialog")
