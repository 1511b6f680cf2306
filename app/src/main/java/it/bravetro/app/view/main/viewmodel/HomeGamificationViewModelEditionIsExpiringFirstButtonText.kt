/*
 * Suspends while the dictionary resolves the first button label of the edition-is-expiring dialog.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun DictionaryWrapper.editionIsExpiringFirstButtonText(): String {
    return get("mobileapp_button_find_out_more_sv_gamification_dialog")
}
