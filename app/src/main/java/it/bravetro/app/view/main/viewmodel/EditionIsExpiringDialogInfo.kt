/*
 * Builds the bottom-sheet state for the dialog shown when an edition is expiring. It combines a
 * header value from the gamification config with five texts looked up in the dictionary. The
 * lookups run as child coroutines of one scope, so the function returns only once every text has
 * arrived.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Because of coroutineScope, a failure in any lookup cancels the remaining ones and is rethrown to
 * the caller.
 */
internal suspend inline fun editionIsExpiringDialogInfo(
    gamConfig: SustainabilityInitiative.Gamification,
    dictionary: DictionaryWrapper
): HomeGamificationBottomSheetContentState =
    coroutineScope {
    with(gamConfig) {
        // A null header becomes an empty string, so the state always gets a non-null value.
        val headerText = gamificationDialogHeader.orEmpty()
        // All texts are loaded concurrently, then awaited in order
        val title = async { dictionary.editionIsExpiringTitle() }
        val description = async { dictionary.editionIsExpiringDescription() }
        val firstButtonText = async { dictionary.editionIsExpiringFirstButtonText() }
        val secondButtonText = async { dictionary.editionIsExpiringSecondButtonText() }
        val orLabel = async { dictionary.editionIsExpiringOrLabel() }
        HomeGamificationBottomSheetContentState(
            imageUrl = headerText,
            title = title.await(),
            description = description.await(),
            firstButtonText = firstButtonText.await(),
            secondButtonText = secondButtonText.await(),
            orLabel = orLabel.await()
        )
    }
}
