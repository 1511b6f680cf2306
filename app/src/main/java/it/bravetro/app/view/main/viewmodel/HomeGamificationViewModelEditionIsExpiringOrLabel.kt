/*
 * Resolves the "or" label for the edition-is-expiring dialog through a generic dictionary key.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun DictionaryWrapper.editionIsExpiringOrLabel(): String {
    return get("mobileapp_label_or")
}
