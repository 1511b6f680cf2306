/*
 * Shows a bottom sheet about a card plus request, with content taken from a Hilt view model, and
 * only while the given sheet state is visible. The primary button tracks the go-to-form action,
 * runs onContinue and then onDismiss. The secondary button tracks not-interested and dismisses. A
 * plain dismissal only calls onDismiss.
 */
package it.bravetro.app.view.main.bottomsheet

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.main.trackings.HomeTrackingManager
import it.bravetro.app.view.main.viewmodel.HomeCardPlushRequestViewModel

@Composable
fun HomeCardPlusRequestBottomSheet(
    sheetState: BravetroSheetState,
    trackingHelper: HomeTrackingManager,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning before any other composable call means the view model is not fetched or observed
    // while the sheet is hidden.
    if (!sheetState.isVisible) {
        return
    }

    val context = LocalContext.current

    hiltViewModel<HomeCardPlushRequestViewModel>().manageUiState { state ->
        val requestContinue: (idButton: Int, params: Bundle?) -> Unit =
            remember(trackingHelper, onContinue, onDismiss) {
                { _, _ ->
                    trackingHelper.trackAction_CardPlusRequestDialog_GoToForm()
                    // The form callback runs first and the sheet closes afterwards.
                    onContinue()
                    onDismiss()
                }
            }

    val requestClose: (idButton: Int, params: Bundle?) -> Unit =
        remember(trackingHelper, onDismiss) {
            { _, _ ->
                trackingHelper.trackAction_CardPlusRequestDialog_NotInterested()
                onDismiss()
            }
        }

    // Closing the sheet by other means records no tracking action.
    val justClose: (idButton: Int, params: Bundle?) -> Unit =
        remember(onDismiss) {
            { _, _ ->
                onDismiss()
            }
        }

    BravetroCommonBottomSheet(
        sheetState = sheetState,
        state = state,
        onPrimaryButtonClicked = requestContinue,
        onSecondaryButtonClicked = requestClose,
        onDismiss = justClose,
    )
    }
}
