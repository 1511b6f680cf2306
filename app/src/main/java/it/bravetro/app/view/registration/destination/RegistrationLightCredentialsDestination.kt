/*
 * Connects the light-registration credentials step to navigation and to two view models. The
 * extension navigates into the light graph. The composable gets a registration view model from the
 * back stack entry, which holds the state shared with other steps, and a Hilt view model for this
 * screen's fields. On first composition it prefills fields from social-login data. When the screen
 * view model emits GoToNextStep, the entered credentials are copied into the shared model and
 * navigation moves on to the store-locator step.
 */
package it.bravetro.app.view.registration.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.screen.RegistrationLightCredentialsScreen
import it.bravetro.app.view.registration.viewmodel.EmailAlreadyRegisteredEventHandlingViewModel
import it.bravetro.app.view.registration.viewmodel.RegistrationLightCredentialsViewModel
import it.bravetro.app.view.registration.viewmodel.RegistrationSharedViewModel
import it.bravetro.app.view.registration.viewmodel.RegistrationStep1LightField

fun NavController.navigateToRegistrationLight() {
    return navigate(BravetroGraph.RegistrationGraph.LightGraph)
}

@Composable
fun RegistrationLightCredentialsDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current

    val sharedViewModel: RegistrationSharedViewModel =
        registrationViewModel(navBackStackEntry)

    val viewModel: RegistrationLightCredentialsViewModel = hiltViewModel()

    //<editor-fold desc="Initialization">
    val texts =
        RegistrationStep1LightField.entries.associateWith { viewModel.texts[it]!!.collectAsStateWithLifecycle() }

    // Keyed on Unit, so this runs once each time the destination enters composition. Fields are
    // prefilled only when a social token is present. A missing name, surname or email becomes an
    // empty string.
    LaunchedEffect(Unit) {
        val registrationState =
            sharedViewModel.registrationState.value
        if (registrationState.socialToken != null) {
            viewModel.updateFieldText(
                RegistrationStep1LightField.FirstName, registrationState.userName.orEmpty(),
            )
            viewModel.updateFieldText(
                RegistrationStep1LightField.LastName, registrationState.userSurname.orEmpty(),
            )
            viewModel.updateFieldText(
                RegistrationStep1LightField.Email, registrationState.email.orEmpty(),
            )
            // Switched only after the three fields hold the social values, and only on the social
            // path.
            viewModel.setSocialStartMode()
        }

        // Page tracking runs on both the social and the plain path.
        viewModel.trackPageRegistrationStep1()
    }

    //</editor-fold>

    //<editor-fold desc="Events handling">
    viewModel.handleAlreadyRegisteredDialogEvents(navController = navController)

    val focusManager = LocalFocusManager.current

    // Remembered per view model so the dialog handler keeps the same lambda across recompositions.
    // It starts the login job only for the already-registered dialog id, but returns true for any
    // id.
    val onLogin: (Int, Bundle?) -> Boolean = remember(viewModel) {
        { i, _ ->
            if (i == EmailAlreadyRegisteredEventHandlingViewModel.EMAIL_ALREADY_REGISTERED_DIALOG)
                viewModel.onLoginInAlreadyRegisteredDialogJob()
            true
        }
    }

    // Mirrors onLogin for the dialog's other button: retrieval starts only for the
    // already-registered dialog, and every id is reported as handled.
    val onRetrieve: (Int, Bundle?) -> Boolean = remember(viewModel) {
        { i, _ ->
            if (i == EmailAlreadyRegisteredEventHandlingViewModel.EMAIL_ALREADY_REGISTERED_DIALOG)
                viewModel.onRetrieveCredentialsInAlreadyRegisteredDialogJob()
            true
        }
    }
    //</editor-fold>

    //<editor-fold desc="UI Setters">
    viewModel.manageUiState(
        onOkPressed = onLogin,
        onNavigate = onRetrieve,
    ) { state ->
        RegistrationLightCredentialsScreen(
            state = state,

            texts = texts.mapValues { it.value.value },
            bringIntoViewRequesters = viewModel.bringIntoViewRequesters,
            interactionSources = viewModel.interactionSources,

            onEnabledContinueClick = remember<() -> Unit>(viewModel) { { viewModel.attemptStep1RegistrationJob() } },
            onDisabledContinueClick = remember(focusManager, viewModel) {
                {
                    // Clear focus if needed
                    focusManager.clearFocus()

                    // Focus is cleared before the view model moves focus, so it lands on the first
                    // field in error.
                    viewModel.focusOnFirstErrorFieldJob()
                }
            },
            onTextChanged = remember(viewModel) {
                // A bound method reference, so each keystroke goes straight to the view model's
                // field state.
                viewModel::updateFieldText
            },
        )
    }
    //</editor-fold>

    //<editor-fold desc="UI Events">
    viewModel.manageUiEvents(
        block = remember(texts, sharedViewModel, navController) {
            { event ->
                when (event) {
                    RegistrationLightCredentialsViewModel.UIEvent.GoToNextStep -> {
                        // The map holds a state for every field entry, so the non-null assertions
                        // hold. Each .value reads the latest text at the moment the event arrives.
                        val firstName = texts[RegistrationStep1LightField.FirstName]!!.value
                        val lastName = texts[RegistrationStep1LightField.LastName]!!.value
                        val email = texts[RegistrationStep1LightField.Email]!!.value
                        // A password of only spaces, such as "   ", is passed on as null.
                        val password =
                            texts[RegistrationStep1LightField.Password]!!.value.ifBlank { null }

                        sharedViewModel.updateLightCredentials(
                            userSurname = lastName, userName = firstName,
                            email = email, password = password,
                        )

                        // Navigation happens after the shared state is updated, so the next step
                        // reads the new credentials.
                        navController.navigateToRegistrationStoreLocator()
                    }
                }
            }
        }
    )
    //</editor-fold>
}
