/*
 * Resolves the same dictionary key as editionStartedFirstButtonText, so it gives the same "find
 * out more" label.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend inline fun editionStartedFirstButtonTextCopy(dictionary: DictionaryWrapper): String =
    dictionary.get("mobileapp_button_find_out_more_sv_gamification_dialog")
