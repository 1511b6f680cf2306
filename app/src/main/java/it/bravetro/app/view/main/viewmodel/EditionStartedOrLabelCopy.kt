/*
 * Resolves the same "or" dictionary key as editionStartedOrLabel, so it returns the same text.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend inline fun editionStartedOrLabelCopy(dictionary: DictionaryWrapper): String =
    dictionary.get("mobileapp_label_or")
