/*
 * Builds the bottom sheet state for the sustainability day dialog. It combines the configured
 * header image and the URL passed in with five dictionary texts, which are fetched at the same
 * time in the caller's scope.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.sustainabilityDayDialogState(
    gamConfig: SustainabilityInitiative.Gamification,
    url: String,
    dictionary: DictionaryWrapper
): HomeGamificationBottomSheetContentState {
    // A missing header image becomes an empty string instead of null.
    val headerImage = gamConfig.sustainabilityDayDialogHeader.orEmpty()
    // All dictionary lookups are started together and awaited afterwards.
    val title = async { sustainabilityDayDialogTitle(dictionary) }
    val description = async { sustainabilityDayDialogDescription(dictionary) }
    val button1Label = async { sustainabilityDayDialogFirstButtonText(dictionary) }
    val button2Label = async { sustainabilityDayDialogSecondButtonText(dictionary) }
    val orLabel = async { sustainabilityDayDialogOrLabel(dictionary) }
    // The lookups still run in parallel even though they are awaited in argument order. An await
    // rethrows the exception of a failed lookup. Only the first button gets a URL.
    return HomeGamificationBottomSheetContentState(
        imageUrl = headerImage,
        title = title.await(),
        description = description.await(),
        firstButtonText = button1Label.await(),
        secondButtonText = button2Label.await(),
        firstButtonUrl = url,
        orLabel = orLabel.await(),
    )
}
