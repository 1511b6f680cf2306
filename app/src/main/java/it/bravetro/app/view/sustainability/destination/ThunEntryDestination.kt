/*
 * Connects the Thun entry screen to its view model, to navigation and to a QR scanner bottom
 * sheet. Result dialogs raised by the view model's UI state are routed by request code through OK,
 * navigate and dismiss callbacks. Most of these callbacks re-enable the scanner sheet. Navigating
 * from a scan result collapses the sheet and opens the sustainability screen. One-off events open
 * a web view or expand the scanner, and scanned values go back to the view model for redemption.
 */
package it.bravetro.app.view.sustainability.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.barcode.BravetroCameraViewModel
import it.bravetro.app.view.barcode.BravetroScannerBottomSheet
import it.bravetro.app.view.barcode.rememberBravetroScannerSheetState
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.sustainability.modelview.ThunCodeResult
import it.bravetro.app.view.sustainability.screen.ThunEntryScreen
import it.bravetro.app.view.sustainability.tracking.ThunTrackingManager
import it.bravetro.app.view.sustainability.viewmodel.ThunEntryViewModel

/**
 * Other screens call this extension to push the Thun graph onto their own controller's back stack.
 */
fun NavController.navigateToThun() {
    navigate(BravetroGraph.SustainabilityGraph.ThunGraph)
}

@Composable
fun ThunEntryDestination() {

    val navController: NavHostController = localNavController.current
    val viewModel: ThunEntryViewModel = hiltViewModel()
    // The same sheet state is shared by the dialog callbacks, the event handler and the bottom
    // sheet, so each of them can enable, expand or collapse the one scanner.
    val scannerSheetState = rememberBravetroScannerSheetState()

    // Each callback picks its action by request code. Codes not listed fall through the when and
    // do nothing.
    viewModel.manageUiState(
        onOkPressed = { reqCode, _ ->
            when (reqCode) {
                // Request code of the consents acceptance
                ThunEntryViewModel.REQ_CODE_CONSENT_NOT_FOUND -> {
                    // With this request code, OK accepts the missing consents instead of touching
                    // the scanner.
                    viewModel.acceptConsentsJob()
                }
                ThunCodeResult.NotRecognized.reqCode -> {
                    // An unrecognised code only re-enables the scanner and sends no tracking call.
                    scannerSheetState.enable()
                }
                ThunCodeResult.Valid.reqCode,
                ThunCodeResult.AlreadyScanned.reqCode,
                ThunCodeResult.NotFound.reqCode -> {
                    scannerSheetState.enable()

                    // For the other three results, OK also records a tap on the scan-QR call to
                    // action.
                    ThunTrackingManager.tapSuCtaScansionaCodiceQr()
                }
            }

            true
        },
        onNavigate = { reqCode, _ ->
            when (reqCode) {
                // The result dialog closes and the sheet state is left as it is.
                ThunCodeResult.NotRecognized.reqCode -> {
                    // Just stay on the screen
                }
                ThunCodeResult.Valid.reqCode,
                ThunCodeResult.AlreadyScanned.reqCode,
                ThunCodeResult.NotFound.reqCode -> {
                    ThunTrackingManager.tapSuCtaVediIlTuoSaldo()

                    // The sheet is collapsed first, so it is closed when the sustainability screen
                    // opens.
                    scannerSheetState.collapse()
                    navController.navigateToSustainability(true)
                }
            }
            true
        },
        onDismiss = { reqCode, _ ->
            when (reqCode) {
                // Dismissing any result dialog re-enables the scanner. Dismissing the consent
                // dialog does nothing here.
                ThunCodeResult.NotRecognized.reqCode,
                ThunCodeResult.Valid.reqCode,
                ThunCodeResult.AlreadyScanned.reqCode,
                ThunCodeResult.NotFound.reqCode -> {
                    scannerSheetState.enable()
                }
            }
        },

        content = {
            ThunEntryScreen(
                state = it,
                webViewButtonClicked = {
                    viewModel.firstSectionButtonClickedJob()
                },
                loginButtonClicked = {
                    navController.navigateToLogin()
                },
                scanQrButtonClicked = {
                    viewModel.tapOnScanQrJob()
                },
                creditsButtonClicked = {
                    navController.navigateToSustainability(true)
                }
            )
        }
    )

    viewModel.manageUiEvents {
        when (it) {
            is ThunEntryViewModel.Event.OpenWebView -> {
                navController.navigateToWebView(it.urlInfo)
            }

            is ThunEntryViewModel.Event.OpenQrScanner -> {
                // The scan is tracked with a null argument before the sheet is expanded.
                ThunTrackingManager.scansioneCodice(null)

                scannerSheetState.expand()
            }
        }
    }


    // Called always on screen resume
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This runs again on every resume, for example after returning from login or manual code
        // entry, so the credits card shows the current balance.
        viewModel.refreshCreditsCardJob()
    }

    // The bottom button collapses the sheet before it tracks the tap and opens manual code entry.
    BravetroScannerBottomSheet(
        type = BravetroCameraViewModel.TYPE.THUN,
        state = scannerSheetState,
        onScanResultReceived = { rawValue ->
            viewModel.redeemCodeJob(rawValue)
        },
        onBottomButtonClicked = {
            // Close sheet and navigate to add code screen
            scannerSheetState.collapse()

            ThunTrackingManager.tapSuCtaAggiungiManualmente()

            navController.navigateToThunAddCodeManually()
        },
        onDismiss = {
            scannerSheetState.collapse()
        }
    )
}
