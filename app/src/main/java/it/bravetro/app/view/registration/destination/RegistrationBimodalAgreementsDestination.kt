/*
 * Runs the bimodal agreements step of registration. A NavController extension opens the step's
 * route. The destination composable starts its own view model with privacy data taken from the
 * shared registration view model, then draws the screen and reacts to redirections. A
 * TryRegistration redirection first writes the consents into the shared registration state, then
 * passes the result to the local registration job. A Success redirection moves to the final step
 * and a Failure redirection moves to the failure screen.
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
import it.bravetro.app.view.registration.state.RegistrationAgreementsUIState
import it.bravetro.app.view.registration.viewmodel.RegistrationBimodalAgreementsViewModel

/**
 * Pushes the Agreements route that is nested under the registration graph's BimodalGraph.
 */
fun NavController.navigateToRegistrationBimodalAgreements() {
    navigate(BravetroGraph.RegistrationGraph.BimodalGraph.Agreements)
}

@Composable
fun RegistrationBimodalAgreementsDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    // The shared registration view model is resolved from navBackStackEntry, and its
    // registrationState supplies the data for init below.
    val registrationViewModel = registrationViewModel(navBackStackEntry)
    val viewModel: RegistrationBimodalAgreementsViewModel = hiltViewModel()

    UnitEffect {
        // The data comes from one read of registrationState.value. A null privacy version or
        // privacy list becomes empty through orEmpty. A missing selectedStore leaves
        // cooperativeCode null.
        registrationViewModel.registrationState.value.let {
            viewModel.init(
                RegistrationBimodalAgreementsViewModel.RegistrationPrivacyBundle(
                    privacyCooperative = it.cardCooperative,
                    privacyInformationVersion = it.privacyInformationVersion.orEmpty(),
                    privacyList = it.privacyList.orEmpty(),
                    cooperativeCode = it.selectedStore?.cooperativeCode
                )
            )
        }
    }

    viewModel.manageRefreshRedirect()

    viewModel.manageUiEvents { redirection ->
        when (redirection) {
            is RegistrationBimodalAgreementsViewModel.Redirection.TryRegistration -> {
                // The consents, information version and disclaimer label are stored in the shared
                // state before anything else. Whatever updateAgreements returns is handed to
                // performRegistrationJob, so the registration runs on the result of this update.
                registrationViewModel.updateAgreements(
                    agreementsList = redirection.consents,
                    privacyInformationVersion = redirection.informationVersion,
                    privacyDisclaimerLabel = redirection.disclaimerLabel
                ).run(viewModel::performRegistrationJob)
            }

            is RegistrationBimodalAgreementsViewModel.Redirection.Success -> {
                navController.navigateToRegistrationFinalStep()
            }

            is RegistrationBimodalAgreementsViewModel.Redirection.Failure -> {
                // flushBackStack is applied inside the navigation block for the failure route.
                navController.navigateToRegistrationFailed {
                    flushBackStack()
                }
            }
        }
    }

    // Each UI state is drawn by RegistrationAgreementsScreen. Its callbacks forward user actions
    // to the view model's jobs and handlers.
    viewModel.manageUiState { uiState ->
        RegistrationAgreementsScreen(
            state = uiState,
            onRefreshRulesAndPrivacyClick = viewModel::redirectToRefreshWebviewJob,
            onRefreshLinkClicked = { urlLink ->
                viewModel.refreshBravetroItLinkClick(urlLink).also { link ->
                    viewModel.refreshTrackingHelper.tapSuLinkBravetroItConsensi(link)
                    // This opens the link returned by refreshBravetroItLinkClick, not the raw
                    // urlLink, after the tap has been tracked with that same link.
                    viewModel.redirectToRefreshWebviewJob(
                        url = link,
                        isBravetroIt = true
                    )
                }
            },
            onAgreementsAction = viewModel::handleAgreementsAction,
            onButtonClick = viewModel::agreementsBottomButtonClickedJob
        )
    }
}
