/*
 * Connects a Hilt view model to the add-beneficiary-card screen and a barcode scanner bottom
 * sheet. The view model's UI state is rendered through manageUiState, whose action callback
 * handles two request codes. Its one-off events either collapse the sheet or open the thank-you
 * page. The sheet sends scan results back to the view model, so input can come from typing or from
 * scanning.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.barcode.BravetroCameraViewModel
import it.bravetro.app.view.barcode.BravetroScannerBottomSheet
import it.bravetro.app.view.barcode.rememberBravetroScannerSheetState
import it.bravetro.app.view.digitalstamp.screen.DigitalStampAddBeneficiaryCardScreen
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampAddBeneficiaryViewModel
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampAddBeneficiaryViewModel.Event

/**
 * Stamps travel as a String route argument.
 */
fun NavController.navigateToDigitalStampAddBeneficiaryCard(stamps: String) =
    navigate(BravetroGraph.DigitalStampsGraph.AddBeneficiaryCard(stamps))

@Composable
fun DigitalStampAddBeneficiaryCardDestination() {
    val navController = localNavController.current
    // hiltViewModel scopes the view model to the current back-stack entry, so it survives
    // recomposition while this destination stays on the stack.
    val viewModel = hiltViewModel<DigitalStampAddBeneficiaryViewModel>()
    // One sheet state is shared by the action handler, the event handler and the bottom sheet, so
    // enable, expand and collapse from any of them act on the sheet composed below.
    val scannerSheetState = rememberBravetroScannerSheetState()
    viewModel.manageUiState({ action, _ ->
        // Action 5 re-enables the scanner, action 111 confirms the donation
        when (action) {
            DigitalStampAddBeneficiaryViewModel.REQ_CODE_ERROR_AUTO_DONATION_SCANNER -> scannerSheetState.enable()
            DigitalStampAddBeneficiaryViewModel.REQ_CODE_CONFIRM_DONATION_DIALOG -> viewModel.tryDonateJob()
        }
        // The handler returns true for every action code, including codes that neither branch
        // matches.
        true
    }) { uiState ->
        DigitalStampAddBeneficiaryCardScreen(
            state = uiState,
            cardTextState = viewModel.cardText,
            scanCardClicked = scannerSheetState::expand,
            donateStampsClicked = viewModel::showDonateConfirmDialogJob,
            onTextFieldUpdated = viewModel::updateCardTextField,
            textFieldFocusUpdated = viewModel::updateFocusJob
        )
    }
    // Events are handled separately from UI state, so a collapse or navigation is a side effect
    // rather than something rendered from state.
    viewModel.manageUiEvents { event ->
        when (event) {
            is Event.CollapseScannerSheet -> scannerSheetState.collapse()
            is Event.NavigateToDigitalStampsThankYouPage -> {
                // The stamps and card code come from the event the view model emits, not from this
                // destination's own route argument.
                navController.navigateToDigitalStampsThankYouPage(
                    event.stamps,
                    event.cardCode
                )
            }
        }
    }
    // Scan results go to scanResultReceivedJob, and dismissing collapses the same shared sheet
    // state that the screen's scan button expands.
    BravetroScannerBottomSheet(
        type = BravetroCameraViewModel.TYPE.DIGITAL_STAMP,
        state = scannerSheetState,
        onScanResultReceived = viewModel::scanResultReceivedJob,
        onDismiss = scannerSheetState::collapse
    )
}
