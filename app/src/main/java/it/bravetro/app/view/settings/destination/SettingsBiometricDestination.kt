/*
 * Drives the rapid-access biometric settings screen from one Hilt view model: its UI state feeds
 * the screen, its one-shot events open the password sheet or log tracking, and its flows control
 * the encryption sheet. Switching on leads to the password sheet. The typed password goes back to
 * the view model, and the biometric sheet is shown while biometricSheetState is true and encrypts
 * passwordToEncrypt. Success or error then refreshes the switch state, so the toggle shows the
 * real outcome.
 */
package it.bravetro.app.view.settings.destination

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.biometric.BiometricEncryptBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.login.bottomsheet.RequestPasswordBottomSheet
import it.bravetro.app.view.login.viewmodel.RequestPasswordBottomSheetViewModel
import it.bravetro.app.view.settings.screen.SettingsRapidAccessScreen
import it.bravetro.app.view.settings.viewmodel.SettingsBiometricViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun SettingsBiometricDestination(
) {
    // Every callback below goes through this one instance, so state, events and sheet visibility
    // stay consistent with each other.
    val viewModel = hiltViewModel<SettingsBiometricViewModel>()
    val trackingHelper = viewModel.trackingHelper
    // Back from the system biometric settings: reload the biometric state
    val onBiometricResult = remember<(ActivityResult) -> Unit>(viewModel) { { viewModel.refreshBiometricStateJob() } }
    // The ActivityResult is ignored, so any return from the settings screen triggers a refresh.
    val biometricLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onBiometricResult)

    // Shared by the event handler, which expands it, and by the password callback and the sheet's
    // dismiss action, which collapse it.
    val passwordSheetState = rememberBravetroSheetState()

    // Both flows are collected only while the lifecycle is at least started, so the sheets react
    // only while the screen is visible.
    val isBiometricSheetOpened by viewModel.biometricSheetState.collectAsStateWithLifecycle()
    val passwordToEncrypt by viewModel.passwordToEncryptFlow.collectAsStateWithLifecycle()

    // Remembered on its captured values, so manageUiEvents gets the same handler instance across
    // recompositions unless the tracking helper or the sheet state changes.
    val onEvent = remember<suspend CoroutineScope.(SettingsBiometricViewModel.Event) -> Unit>(trackingHelper, passwordSheetState) {
        { event ->
            when(event) {
                is SettingsBiometricViewModel.Event.OpenPasswordSheet -> {
                    trackingHelper.paginaModaleInserimentoPassword()
                    passwordSheetState.expand()
                }
                is SettingsBiometricViewModel.Event.TrackWrongPasswordBottomSheet -> {
                    trackingHelper.popupPasswordNonCorretta(event.errorMsg)
                }
            }
        }
    }
    viewModel.manageUiEvents(onEvent)

    viewModel.manageUiState { uiState ->
        val enabled = uiState.rapidAccessEnabled
        // Keyed on the value, so the page view is tracked once per distinct value. Null is
        // skipped, so nothing is tracked until the state holds a value.
        LaunchedEffect(key1 = enabled){
            uiState.rapidAccessEnabled?.let { trackingHelper.paginaAccessoRapido(null, it) }
        }

        // Remembered so the screen gets a stable callback; the checked value is forwarded
        // unchanged whether or not it was tracked.
        val onSwitchClick = remember<(Boolean) -> Unit>(trackingHelper, viewModel) {
            {
                    checked: Boolean ->
                if (!checked) {
                    // Only switching off is tracked here. Switching on goes on to the view model,
                    // whose OpenPasswordSheet event tracks the password sheet.
                    trackingHelper.tapSuToggleAccessoRapido()
                }
                viewModel.onSwitchClickedJob(checked)
            }
        }
        // Keyed on uiState so the lambda reads the current biometricAuthClass. While it is null, a
        // tap does nothing and nothing is tracked.
        val onGoToSettings = remember<() -> Unit>(uiState, trackingHelper, biometricLauncher) {
            {
                uiState.biometricAuthClass?.let {
                    trackingHelper.tapSuCTAVaiAImpostazioniInSettings()
                    ExternalIntentUtils.openBiometricSettings(biometricLauncher, it)
                }
            }
        }
        SettingsRapidAccessScreen(uiState, onSwitchClick, onGoToSettings)
    }

    // The sheet is collapsed first, so it closes regardless of what the view model then does with
    // the password.
    val onPasswordReceived = remember<(String) -> Unit>(trackingHelper, passwordSheetState, viewModel) {
        { password: String ->
            passwordSheetState.collapse()
            trackingHelper.tapSuCTAAbilitaAccessoRapidoModalePSW()
            viewModel.onPasswordReceivedJob(password)
        }
    }

    // The last two arguments are positional: the password callback and the tracking call for a
    // field-entry error.
    RequestPasswordBottomSheet(
        sheetState = passwordSheetState,
        from = RequestPasswordBottomSheetViewModel.FROM.BIOMETRIC_SETTINGS,
        onDismiss = passwordSheetState::collapse,
        onPasswordReceived,
        trackingHelper::erroreCompilazioneCampoPassword
    )

    // On success the switch state is refreshed with no argument; onError ignores both error values
    // and passes true instead.
    val refreshSwitchState = remember<() -> Unit>(viewModel) { { viewModel.refreshSwitchStateJob() } }
    BiometricEncryptBottomSheet(
        isVisible = isBiometricSheetOpened,
        onDismiss = viewModel::dismissBiometricSheet,
        toEncrypt = { passwordToEncrypt },
        onEncryptSuccess = refreshSwitchState,
        onError = {
                _, _ -> viewModel.refreshSwitchStateJob(true)
        },
    )
}

/**
 * Pushes the settings graph's Biometric route with default navigation options.
 */
internal fun NavController.navigateToSettingsBiometric() {
    navigate(route = BravetroGraph.ProfileGraph.SettingsGraph.Biometric)
}
