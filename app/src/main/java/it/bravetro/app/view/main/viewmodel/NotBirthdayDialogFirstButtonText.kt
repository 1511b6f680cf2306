package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Retrieves the text for the first button in the "not your birthday" dialog.
 *
 * This function fetches a localized string from the provided [DictionaryWrapper] for the
 * given key "mobileapp_button_find_out_more_sv_gamification_dialog".
 *
 * @param dictionary The [DictionaryWrapper] used to resolve the button text.
 * @return The button text.
 */
internal suspend fun notBirthdayDialogFirstButtonText(dictionary: DictionaryWrapper): String {
  // No fallback is applied here, so the caller gets exactly the text the lookup yields for this
  // fixed key.
  return dictionary.get("mobileapp_button_find_out_more_sv_gamification_dialog")
}
