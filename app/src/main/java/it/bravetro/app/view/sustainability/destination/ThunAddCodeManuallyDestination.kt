/*
 * Shows the screen for entering a code by hand, using a Hilt view model, and defines the route
 * that opens it. Two remembered callbacks react to a dialog request code, and both call
 * onDialogClosed for any code. Both callbacks are given to manageUiState, whose content lambda
 * draws the screen and sends edits, verification and redemption to the view model.
 */
package it.bravetro.app.view.sustainability.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.sustainability.modelview.ThunCodeResult
import it.bravetro.app.view.sustainability.screen.ThunAddCodeManuallyScreen
import it.bravetro.app.view.sustainability.tracking.ThunTrackingManager
import it.bravetro.app.view.sustainability.viewmodel.ThunAddCodeManuallyViewModel

fun NavController.navigateToThunAddCodeManually() {
    navigate(BravetroGraph.SustainabilityGraph.ThunGraph.AddCodeManually)
}

@Composable
fun ThunAddCodeManuallyDestination() {
    val navController = localNavController.current
    val viewModel: ThunAddCodeManuallyViewModel = hiltViewModel()

    // Keyed on viewModel so recomposition reuses the same lambda. For the Valid, AlreadyScanned
    // and NotFound codes it logs a tracking event. For NotRecognized, or any other code, it only
    // closes the dialog.
    val onTapOnCloseButton = remember(viewModel) {
        { requestCode: Int, _: Bundle? ->
            when (requestCode) {
                ThunCodeResult.NotRecognized.reqCode -> {
                    // Do nothing.
                }

                ThunCodeResult.Valid.reqCode,
                ThunCodeResult.AlreadyScanned.reqCode,
                ThunCodeResult.NotFound.reqCode,
                -> {
                    ThunTrackingManager.tapSuCtaScansionaCodiceQr()
                }
            }
            viewModel.onDialogClosed()
            true
        }
    }

    // Keyed on both navController and viewModel because the lambda uses both. For the three result
    // codes it logs an event and then opens the sustainability screen on its credits tab.
    val onTapOnScanCodeCta = remember(navController, viewModel) {
        { requestCode: Int, _: Bundle? ->
            when (requestCode) {
                ThunCodeResult.NotRecognized.reqCode -> {
                    // Do nothing.
                }

                ThunCodeResult.Valid.reqCode,
                ThunCodeResult.AlreadyScanned.reqCode,
                ThunCodeResult.NotFound.reqCode,
                -> {
                    ThunTrackingManager.tapSuCtaVediIlTuoSaldo()
                    navController.navigateToSustainability(startOnCreditsTab = true)
                }
            }
            viewModel.onDialogClosed()
            true
        }
    }
    // The first callback is passed as onOkPressed and the second as onNavigate.
    viewModel.manageUiState(
        onOkPressed = onTapOnCloseButton,
        onNavigate = onTapOnScanCodeCta
    ) { uiState ->
        ThunAddCodeManuallyScreen(
            state = uiState,
            textState = viewModel.codeTextState.value,
            codeTextUpdated = viewModel::codeTextUpdated,
            onVerifyButtonClicked = viewModel::verifyCode,
            onAddCodeButtonClicked = viewModel::redeemCodeJob,
        )
    }
}
