/*
 * Connects the light registration agreements step to navigation. A NavController extension opens
 * this route with a flag, and the composable links a screen-specific view model to a shared
 * registration view model taken from the back stack entry. The effect seeds the agreements view
 * model with the shared registration state, then refresh redirects, one-off UI events and UI state
 * are handled. A TryRegistration event writes the consents into the shared model, and the state it
 * returns becomes the registration request. Success and Failure events move on to other screens.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.screen.RegistrationAgreementsScreen
import it.bravetro.app.view.registration.viewmodel.RegistrationLightAgreementsViewModel

/**
 * isDemCardRequired defaults to false and is carried as an argument of the Agreements route.
 */
fun NavController.navigateToRegistrationLightAgreements(
    isDemCardRequired: Boolean = false
) {
    navigate(BravetroGraph.RegistrationGraph.LightGraph.Agreements(isDemCardRequired))
}

@Composable
fun RegistrationLightAgreementsDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current

    // Unlike the agreements view model from hiltViewModel, the shared model is resolved through
    // navBackStackEntry.
    val sharedViewModel = registrationViewModel(navBackStackEntry)
    val agreementsViewModel = hiltViewModel<RegistrationLightAgreementsViewModel>()

    // Reads registrationState.value once, when the effect runs, so later changes to the shared
    // state do not reach init from here.
    UnitEffect {
        agreementsViewModel.init(
            registrationState = sharedViewModel.registrationState.value
        )
    }

    agreementsViewModel.manageRefreshRedirect()
    agreementsViewModel.manageUiEvents { redirection ->
        when (redirection) {
            is RegistrationLightAgreementsViewModel.Redirection.TryRegistration -> {
                // The shared model stores the consents first, and its returned state is the
                // request, so registration sends the merged data rather than the event alone.
                val initialState = sharedViewModel.updateAgreements(
                    agreementsList = redirection.consents,
                    privacyInformationVersion = redirection.informationVersion,
                    privacyDisclaimerLabel = redirection.disclaimerLabel
                )
                agreementsViewModel.performRegistrationJob(request = initialState)
            }
            is RegistrationLightAgreementsViewModel.Redirection.Success -> {
                navController.navigateToRegistrationFinalStep()
            }
            is RegistrationLightAgreementsViewModel.Redirection.Failure -> {
                // flushBackStack is passed as a lambda to navigateToRegistrationFailed.
                navController.navigateToRegistrationFailed { flushBackStack() }
            }
        }
    }
    agreementsViewModel.manageUiState(
        content = { state ->
            RegistrationAgreementsScreen(
                state = state,
                onRefreshRulesAndPrivacyClick = agreementsViewModel::redirectToRefreshWebviewJob,
                onRefreshLinkClicked = {
                    val newUrl = agreementsViewModel.refreshBravetroItLinkClick(it)
                    agreementsViewModel.refreshTrackingHelper.tapSuLinkBravetroItConsensi(newUrl)
                    agreementsViewModel.redirectToRefreshWebviewJob(newUrl, isBravetroIt = true)
                },
                onAgreementsAction = agreementsViewModel::handleAgreementsAction,
                onButtonClick = agreementsViewModel::agreementsBottomButtonClickedJob
            )
        }
    )
}
