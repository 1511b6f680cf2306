package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Creates the bottom sheet content for the birthday dialog.
 *
 * The header comes from the gamification config (empty when missing), while all labels are
 * localized through the dictionary wrapper and loaded concurrently.
 */
internal suspend fun CoroutineScope.birthdayDialogContent(
    gamConfig: SustainabilityInitiative.Gamification,
    url: String,
    dictionary: DictionaryWrapper,
    description: String,
    firstButtonText: String,
): HomeGamificationBottomSheetContentState {
    // A missing config header becomes an empty string, so the state never receives null.
    val header = gamConfig.birthdayDialogHeader ?: ""
    // Each lookup starts at once in the caller's scope, so the dictionary reads overlap
    // instead of running in sequence.
    val title = async {
        dictionary.get("mobileapp_label_sv_gamification_birthday_dialog_title")
    }
    val secondButtonText = async {
        dictionary.get("mobileapp_button_not_now_sv_gamification_dialog")
    }
    val orLabel = async {
        dictionary.get("mobileapp_label_or")
    }

    // Arguments are positional: url sits between the second button text and the "or" label, so
    // reordering silently swaps fields.
    return HomeGamificationBottomSheetContentState(
        header,
        title.await(),
        description,
        firstButtonText,
        secondButtonText.await(),
        url,
        orLabel.await()
    )
}
