package it.bravetro.app.view.antecplus.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel
import it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel.OriginSection
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState

/**
 * Reusable Bottom Sheet component displaying a dialog to remind Antè C+
 *
 * @param sheetState state of the sheet; nothing is shown while it is not visible.
 * @param origin identifies from which section the reminder was triggered.
 * @param onDismiss invoked when either action of the sheet is used.
 * */
@Composable
fun AnteCPlusReminderBottomSheet(
    sheetState: BravetroSheetState,
    origin: OriginSection,
    onDismiss: () -> Unit
) {
    // Returns before the view model is obtained, so a hidden sheet records nothing.
    if (!sheetState.isVisible) return

    val model = hiltViewModel<AnteCPlusReminderViewModel>()

    // Keyed on origin, so recomposition does not repeat it. It runs again only on re-entry or an
    // origin change.
    LaunchedEffect(origin) {
        // Only the home section marks the reminder as seen.
        if (origin == OriginSection.HOME) {
            model.updateReminderSeenInHomeJob()
        }
        model.trackingHelper.trackStatePopUp(origin)
    }

    model.manageUiState(
        content = { uiState ->
            BravetroCommonBottomSheet(
                sheetState = sheetState,
                state = uiState ?: return@manageUiState,
                onPrimaryButtonClicked = { _, _ -> onDismiss() },
                onSecondaryButtonClicked = { _, _ -> onDismiss() },
                onDismiss = { _, _ -> onDismiss() }
            )
        }
    )
}
