/*
 * Suspends while the dictionary resolves the edition-is-expiring dialog's title text by its key.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun DictionaryWrapper.editionIsExpiringTitle(): String {
    return get("mobileapp_label_sv_gamification_edition_is_expiring_dialog_title")
}
