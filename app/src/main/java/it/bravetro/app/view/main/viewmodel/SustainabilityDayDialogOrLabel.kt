/*
 * Fetches the "or" separator label, sharing its key with the non-birthday dialog.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun sustainabilityDayDialogOrLabel(
    dictionary: DictionaryWrapper,
): String = dictionary.get("mobileapp_label_or")
