/*
 * Connects the device-securing step of the mobile payment flow to navigation. A caller navigates
 * here with a mode, then waits for a Boolean result in its own saved state. The destination writes
 * that result into the previous back stack entry and may navigate up. The inner composable draws
 * the screen and the add-phone dialog from view model state. When the view model asks, it launches
 * the external activation activity and sends that activity's result back to the view model.
 */
package it.bravetro.app.view.mobilepayment.destination

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.mobilepayment.view.rememberMobilePaymentAuthHelper
import it.bravetro.app.view.mobilepayment.BravetroPayAddPhoneNumberDialog
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentActivationActivity
import it.bravetro.app.view.mobilepayment.screen.BravetroPaySecureYourDeviceScreen
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPaySecureYourDeviceViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * The writer in the destination and the reader in the await function must both use this key, or
 * results are never seen.
 */
private const val BRAVETRO_PAY_SECURE_YOUR_DEVICE_DESTINATION_RESULT_KEY =
    "bravetro_pay_secure_your_device_destination_result_key"

fun NavController.navigateToBravetroPaySecureYourDevice(mode: BravetroPaySecureYourDeviceMode) {
    navigate(route = BravetroGraph.BravetroPayGraph.SecureYourDevice(mode))
}

@Composable
fun NavController.awaitResultFromBravetroPaySecureYourDeviceDestination(onResult: (Boolean) -> Unit) {
    // With no current back stack entry the function returns before collecting, so no result is
    // delivered.
    val currentSavedStateHandle = currentBackStackEntry?.savedStateHandle ?: return
    // The null initial value is filtered out, so onResult runs only after a Boolean has been
    // stored; a stored false is still delivered.
    val resultFlow =
        currentSavedStateHandle.getStateFlow<Boolean?>(
            key = BRAVETRO_PAY_SECURE_YOUR_DEVICE_DESTINATION_RESULT_KEY,
            initialValue = null,
        ).filterNotNull()
    resultFlow.collectAsEffectWithLifecycle { result ->
        onResult(result)
        // Clear the result so it is delivered only once
        currentSavedStateHandle.remove<Boolean>(BRAVETRO_PAY_SECURE_YOUR_DEVICE_DESTINATION_RESULT_KEY)
    }
}

@Composable
fun BravetroPaySecureYourDeviceDestination() {
    val navController = localNavController.current

    // The result goes into the previous entry's saved state, the same handle the caller reads as
    // its current entry in awaitResultFromBravetroPaySecureYourDeviceDestination. With no previous
    // entry it is dropped.
    BravetroPaySecureYourDeviceDestination { secureYourDevicePerformed, goBack ->
        navController.previousBackStackEntry?.savedStateHandle?.set(
            BRAVETRO_PAY_SECURE_YOUR_DEVICE_DESTINATION_RESULT_KEY,
            secureYourDevicePerformed,
        )
        // When goBack is false the result is still stored, but this screen stays on top and the
        // value waits in saved state.
        if (goBack) {
            navController.navigateUp()
        }
    }
}

@Composable
fun BravetroPaySecureYourDeviceDestination(onSecureYourDevicePerformed: suspend (secureYourDevicePerformed: Boolean, goBack: Boolean) -> Unit) {
    val context = LocalContext.current
    val viewModel: BravetroPaySecureYourDeviceViewModel = hiltViewModel()
    val mobilePaymentAuthHelper = rememberMobilePaymentAuthHelper()

    viewModel.manageUiState { state ->
        BravetroPaySecureYourDeviceScreen(
            state = state,
            addPhoneClicked = viewModel::addPhoneClicked,
            editPhoneClicked = viewModel::editPhoneClicked,
            buttonClicked = { viewModel.continueButtonClicked(mobilePaymentAuthHelper) },
        )

        // The dialog shares the state lambda with the screen, so its visibility follows the same
        // state as the screen.
        BravetroPayAddPhoneNumberDialog(
            visible = state.isAddPhoneNumberDialogVisible,
            originalNumber = viewModel.phoneText,
            onBack = viewModel::hideAddPhoneNumberDialog,
            onPhoneNumberSaved = viewModel::onPhoneNumberSaved,
        )
    }

    // The launcher is registered during composition so it exists before any RedirectToActivation
    // event arrives.
    val activationActivityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = viewModel::manageActivationResultJob,
    )
    viewModel.manageUiEvents { event ->
        when (event) {
            is BravetroPaySecureYourDeviceViewModel.Event.RedirectToActivation -> {
                // The launcher is passed in so the activity's result returns to
                // manageActivationResultJob.
                ExternalMobilePaymentActivationActivity.start(context, activationActivityLauncher, event.userJson, event.password)
            }

            is BravetroPaySecureYourDeviceViewModel.Event.SecureYourDevicePerformed -> {
                onSecureYourDevicePerformed(event.isCompleted, event.goBack)
            }
        }
    }
}
