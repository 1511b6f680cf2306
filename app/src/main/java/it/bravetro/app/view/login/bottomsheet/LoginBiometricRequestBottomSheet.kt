/*
 * Shows the biometric-setup bottom sheet, with its content and request code coming from a Hilt
 * view model's UI state. The request code decides what happens: for the enroll code the primary
 * button opens the device biometric settings, and for the available code it asks the caller to
 * start biometric enrollment. Page-view tracking fires only while the sheet is visible. Each
 * button tap is tracked before its callback runs.
 */
package it.bravetro.app.view.login.bottomsheet

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.login.tracking.LoginBiometricTrackingHelper
import it.bravetro.app.view.login.viewmodel.LoginBiometricRequestBottomSheetViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

@Composable
fun LoginBiometricRequestBottomSheet(
    sheetState: BravetroSheetState,
    trackingManager: LoginBiometricTrackingHelper,
    requestBiometric: () -> Unit,
    redirectToNext: () -> Unit,
    configureLater: () -> Unit,
) {
    val loginCommonBottomSheetViewModel: LoginBiometricRequestBottomSheetViewModel = hiltViewModel()
    // The result callback ignores the result code, so returning from settings always moves on via
    // redirectToNext, whether or not the user enrolled.
    val settingsActivity = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        redirectToNext.invoke()
    }

    // Request codes: 101 = device biometrics not enabled (open settings), 102 = device biometrics enabled
    loginCommonBottomSheetViewModel.manageUiState { state ->
        LaunchedEffect(state, sheetState.isVisible) {
            // The effect is keyed on both the state and sheet visibility, so the page event is
            // sent again whenever either changes, but only while the sheet is visible.
            if (sheetState.isVisible) {
                if (state.reqCode == LoginBiometricRequestBottomSheetViewModel.REQ_CODE_BIOMETRIC_SHOULD_ENROLL)
                    trackingManager.paginaPopUpBiometriaDeviceNonAbilitata(null)
                else if (state.reqCode == LoginBiometricRequestBottomSheetViewModel.REQ_CODE_BIOMETRIC_AVAILABLE)
                    trackingManager.paginaPopUpBiometriaDeviceAbilitata(null)
            }
        }
        BravetroCommonBottomSheet(
            sheetState = sheetState,
            state = state,
            onPrimaryButtonClicked = { requestCode, bundle ->
                if (requestCode == LoginBiometricRequestBottomSheetViewModel.REQ_CODE_BIOMETRIC_SHOULD_ENROLL) {
                    trackingManager.tapSuCTAVaiAImpostazioni()
                    // Bundle.getInt returns 0 for a missing key, so authLevel is null only when no
                    // bundle came with the tap; in that case nothing opens and nothing navigates.
                    val authLevel = bundle?.getInt("bundle_key_auth_level")
                    authLevel?.let { level ->
                        ExternalIntentUtils.openBiometricSettings(
                            launcher = settingsActivity,
                            biometricAuthLevel = level
                        )
                    }
                } else if (requestCode == LoginBiometricRequestBottomSheetViewModel.REQ_CODE_BIOMETRIC_AVAILABLE) {
                    trackingManager.tapSuCTAVaiAdAbilitaAccessoRapido()
                    requestBiometric.invoke()
                }
            },
            onSecondaryButtonClicked = { requestCode, _ ->
                if (requestCode == LoginBiometricRequestBottomSheetViewModel.REQ_CODE_BIOMETRIC_SHOULD_ENROLL ||
                    requestCode == LoginBiometricRequestBottomSheetViewModel.REQ_CODE_BIOMETRIC_AVAILABLE) {
                    // Any other request code makes the secondary button do nothing, and dismissing
                    // the sheet is likewise ignored.
                    configureLater.invoke()
                }
            },
            onDismiss = { _, _ -> }
        )
    }
}
