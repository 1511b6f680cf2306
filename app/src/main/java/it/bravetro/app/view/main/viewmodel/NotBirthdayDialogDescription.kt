package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Retrieves the localized description text for the "not on your birthday" dialog.
 *
 * This function fetches the text for the key
 * "mobileapp_label_sv_gamification_unbirthday_dialog_description" from the provided [dictionary].
 *
 * @param dictionary The [DictionaryWrapper] used to resolve the text.
 * @return The localized dialog description text.
 */
internal suspend fun notBirthdayDialogDescription(dictionary: DictionaryWrapper): String {
  // The key is fixed, so every call resolves the same entry. Any lookup failure reaches the caller
  // as thrown.
  return dictionary.get("mobileapp_label_sv_gamification_unbirthday_dialog_description")
}
