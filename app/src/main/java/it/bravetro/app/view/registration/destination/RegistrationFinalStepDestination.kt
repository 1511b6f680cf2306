/*
 * Defines how to reach the last registration step and the composable that shows it. Inside
 * UnitEffect it reads the registration state shared across the flow, picks one of three modes,
 * creates a tracker for that mode and starts the step's view model with the matching data. Screen
 * actions are first recorded on the tracker and then handled by resending the email, opening
 * contact us, or clearing the user and moving to manual login. The back button is consumed, so the
 * user cannot leave this step with it.
 */
package it.bravetro.app.view.registration.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.login.destination.navigateToLoginManual
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.screen.RegistrationFinalStepActions
import it.bravetro.app.view.registration.screen.RegistrationFinalStepScreen
import it.bravetro.app.view.registration.tracking.RegistrationFinalStepTrackingHelper
import it.bravetro.app.view.registration.viewmodel.RegistrationFinalStepViewModel

fun NavController.navigateToRegistrationFinalStep() =
    navigate(BravetroGraph.RegistrationGraph.End)

@Composable
fun RegistrationFinalStepDestination(navBackStackEntry: NavBackStackEntry) {

    // Read here during composition because it is used later inside the action callback.
    val navController = localNavController.current

    // Access the SharedViewModel using the navBackStackEntry
    val sharedViewModel = registrationViewModel(navBackStackEntry)

    // Access the RegistrationFinalStepViewModel using the current ViewModelStoreOwner
    val viewModel: RegistrationFinalStepViewModel =
        hiltViewModel(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))

    // Stays null until UnitEffect assigns it, so the ?. calls below record nothing for taps that
    // come before that.
    val tracker = remember { mutableStateOf<RegistrationFinalStepTrackingHelper?>(null) }
    val context  = LocalContext.current


    UnitEffect {
        val state = sharedViewModel.registrationState.value

        // The flag is a nullable Boolean, so null counts as false here. This check comes first:
        // with the flag true and a cardCode of "X", the mode is LIGHT_WITH_CARD and not BIMODAL.
        if (state.dematerializedCardRequired == true) {
            tracker.value =
                RegistrationFinalStepTrackingHelper(RegistrationFinalStepTrackingHelper.FinalStepMode.LIGHT_WITH_CARD)
            tracker.value?.stateActivateProfile()
            // A missing email is passed as an empty string; the same is done in the other two
            // branches.
            viewModel.initLightWithDemCard(state.email ?: "", state.selectedStore?.cooperative)
        } else if (state.cardCode != null) {
            tracker.value =
                RegistrationFinalStepTrackingHelper(RegistrationFinalStepTrackingHelper.FinalStepMode.BIMODAL)
            tracker.value?.stateActivateProfile()
            viewModel.initBimodal(state.email ?: "", state.updateGccMail, state.cardCooperative)
        } else {
            tracker.value =
                RegistrationFinalStepTrackingHelper(RegistrationFinalStepTrackingHelper.FinalStepMode.LIGHT)
            tracker.value?.stateActivateProfile()
            viewModel.initLight(state.email ?: "")
        }

    }

    // Back handler: consumes back presses so this step can't be left with the back button
    BackHandler {
    }

    viewModel.manageUiState { state ->
        RegistrationFinalStepScreen(state) {
            when (it) {
                is RegistrationFinalStepActions.SendEmailAgainAction -> {
                    tracker.value?.tapCTAResendEmail()
                    viewModel.resendEmailJob()
                }

                is RegistrationFinalStepActions.ContactUsCTAAction -> {
                    tracker.value?.tapLinkContactUs()
                    navController.navigateToContactUs()
                }

                is RegistrationFinalStepActions.GoToLoginAction -> {
                    tracker.value?.tapCTAGoToLogin()
                    // Called before navigating away, while this screen's view model is still in
                    // use.
                    viewModel.flushUserJob()
                    navController.navigateToLoginManual {
                        // inclusive = false pops every entry above the login Bridge, including the
                        // registration screens, but keeps Bridge itself on the back stack.
                        popUpTo<BravetroGraph.LoginGraph.Bridge> { inclusive = false }
                    }
                }
            }
        }
    }

}
