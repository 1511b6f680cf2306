/*
 * Builds the bottom-sheet state for the non-birthday gamification dialog by fetching its texts
 * from the dictionary and pairing them with two URLs taken from the inputs. Every lookup is
 * started as an async child of the caller's scope before the first await, so the lookups may run
 * concurrently and the awaits below only gather their results.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.notBirthdayDialogContent(
    gamConfig: SustainabilityInitiative.Gamification,
    illustrationUrl: String?,
    dictionary: DictionaryWrapper,
): HomeGamificationBottomSheetContentState {
    // A missing header becomes an empty string instead of null.
    val header = gamConfig.birthdayDialogHeader.orEmpty()
    val title = async { dictionary.get("mobileapp_label_sv_gamification_unbirthday_dialog_title") }
    val description = async { notBirthdayDialogDescription(dictionary) }
    val firstButton = async { dictionary.get("mobileapp_button_find_out_more_sv_gamification_dialog") }
    val secondButton = async { dictionary.get("mobileapp_button_not_now_sv_gamification_dialog") }
    val orLabel = async { dictionary.get("mobileapp_label_or") }

    return HomeGamificationBottomSheetContentState(
        imageUrl = header,
        title = title.await(),
        description = description.await(),
        firstButtonText = firstButton.await(),
        secondButtonText = secondButton.await(),
        firstButtonUrl = illustrationUrl.orEmpty(),
        orLabel = orLabel.await(),
    )
}
