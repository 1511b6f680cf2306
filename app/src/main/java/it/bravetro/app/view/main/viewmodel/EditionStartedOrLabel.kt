/*
 * Returns the localized "or" label for the edition-started dialog.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend inline fun editionStartedOrLabel(dictionary: DictionaryWrapper): String =
    dictionary.get("mobileapp_label_or")
