/*
 * Shows a desks QR scanner bottom sheet and sends its results to the view model. Each scanned code
 * disables the scanner and goes to the view model. The view model's UI state callback then either
 * re-enables scanning or closes the screen. A StartDTDesksActivity event also closes the screen,
 * and it launches the desks activity with "desks_section". On every close path, the back stack is
 * popped only after the collapse job completes.
 */
package it.bravetro.app.view.digitalticketing.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.barcode.BravetroCameraViewModel
import it.bravetro.app.view.barcode.BravetroScannerBottomSheet
import it.bravetro.app.view.barcode.rememberBravetroScannerSheetState
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDesksQRCodeViewModel
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity

fun NavController.navigateToDigitalTicketing() {
    navigate(BravetroGraph.DigitalTicketingGraph)
}

@Composable
fun DigitalTicketingDesksQRCodeDestination() {

    val navController = localNavController.current
    val viewModel = hiltViewModel<DigitalTicketingDesksQRCodeViewModel>()
    val scannerState = rememberBravetroScannerSheetState()
    val context = LocalContext.current

    viewModel.manageUiEvents { event ->
        when (event) {
            is DigitalTicketingDesksQRCodeViewModel.Event.StartDTDesksActivity -> {
                // The activity starts right away, without waiting for the collapse; only the pop
                // waits for it.
                scannerState.collapse().invokeOnCompletion { navController.popBackStack() }
                DigitalTicketingDesksSectionActivity.start(
                    context,
                    "desks_section"
                )
            }
        }
    }
    // Opens the scanner sheet when this destination enters composition, so the camera is shown
    // without any user action.
    UnitEffect { scannerState.expand() }
    viewModel.manageUiState(
        { requestCode, _ ->
            // Request code 999 re-enables scanning; any other result closes the scanner
            if (requestCode == DigitalTicketingDesksQRCodeViewModel.ERROR_DIALOG_REQ_ID) {
                // onScanResultReceived disables the scanner before passing the code on, so only one scan is
                // handled at a time; this branch is the only one that turns scanning back on.
                scannerState.enable()
            } else {
                // Any other request code ends the flow the same way as a dismiss.
                scannerState.collapse().invokeOnCompletion { navController.popBackStack() }
            }
            true
        }
    ) { _ ->

        BravetroScannerBottomSheet(
            type = BravetroCameraViewModel.TYPE.DESKS_QR_CODE,
            state = scannerState,
            onScanResultReceived = {
                scannerState.disable()
                viewModel.onResultScannerJob(it)
            },
            onToolbarAction = {
                if (it == "top_bar_action_tutorial") navController.navigateToDigitalTicketingTutorial()
            },
            onDismiss = { scannerState.collapse().invokeOnCompletion { navController.popBackStack() } },
        )
    }
}
