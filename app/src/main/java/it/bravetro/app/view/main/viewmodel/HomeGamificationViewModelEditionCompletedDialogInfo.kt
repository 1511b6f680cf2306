/*
 * Builds the bottom-sheet content for the edition-completed gamification dialog. The header image
 * comes straight from the gamification config, and the title, description, both button labels and
 * the "or" label come from dictionary lookups. All five lookups start at once with async in the
 * caller's scope and are awaited only while the state is assembled.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.editionCompletedDialogInfo(
    gamConfig: SustainabilityInitiative.Gamification,
    dictionary: DictionaryWrapper,
): HomeGamificationBottomSheetContentState {
    // A missing dialog header becomes an empty string, so imageUrl is never null.
    val contentHeader = gamConfig.gamificationDialogHeader.orEmpty()
    val contentTitleDeferred = async { editionCompletedDialogTitle(dictionary) }
    val contentDescriptionDeferred = async { editionCompletedDialogDescription(dictionary) }
    val contentFirstButtonDeferred = async { editionCompletedDialogFirstButtonText(dictionary) }
    val contentSecondButtonDeferred = async { editionCompletedDialogSecondButtonText(dictionary) }
    val contentOrLabelResultDeferred = async { editionCompletedDialogOrLabel(dictionary) }
    // Each await suspends until its lookup finishes, and an exception thrown by a lookup surfaces
    // at that await.
    return HomeGamificationBottomSheetContentState(
        imageUrl = contentHeader,
        title = contentTitleDeferred.await(),
        description = contentDescriptionDeferred.await(),
        firstButtonText = contentFirstButtonDeferred.await(),
        secondButtonText = contentSecondButtonDeferred.await(),
        orLabel = contentOrLabelResultDeferred.await(),
    )
}
