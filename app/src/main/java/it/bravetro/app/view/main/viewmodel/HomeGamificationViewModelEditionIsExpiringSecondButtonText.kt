/*
 * Suspends while the dictionary resolves the second button label of the edition-is-expiring
 * dialog.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun DictionaryWrapper.editionIsExpiringSecondButtonText(): String {
    return get("mobileapp_button_not_now_sv_gamification_dialog")
}
