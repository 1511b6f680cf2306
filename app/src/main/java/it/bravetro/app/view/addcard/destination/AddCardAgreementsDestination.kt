/*
 * Composable step of the add-card flow where the user accepts agreements. It pairs the add-card
 * view model built from the graph's back stack entry, which holds state shared across the flow,
 * with a Hilt-provided agreements view model for this screen. The agreements view model is seeded
 * with a snapshot of that shared state. Its redirection events then go back through the shared
 * view model before the physical or dematerialized request job runs, and success leads to the
 * completed step.
 */
package it.bravetro.app.view.addcard.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.navigation.addCardViewModel
import it.bravetro.app.view.addcard.viewmodel.AddCardAgreementsViewModel
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect

/**
 * Navigation helper to navigate to the [BravetroGraph.AddCardGraph.Agreements] destination.
 */
fun NavController.navigateToAddCardAgreements() {
    // No arguments are passed; the target destination takes its data from the shared add-card view
    // model instead.
    navigate(BravetroGraph.AddCardGraph.Agreements)
}

/**
 * The destination for the agreements of the add card feature.
 * @param navBackStackEntry backStackEntry tied to the graph's id
 */
@Composable
fun AddCardAgreementsDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    val addCardViewModel = addCardViewModel(
        navController = navController,
        navBackStackEntry = navBackStackEntry,
    )

    // viewModels
    val addCardAgreementsViewModel: AddCardAgreementsViewModel = hiltViewModel()

    UnitEffect {
        // Passes the shared state's current value, not the holder, so later changes reach the
        // agreements view model only through the job calls below.
        addCardAgreementsViewModel.init(
            addPhysicalCardSharedState = addCardViewModel.addCardState.value
        )
    }

    addCardAgreementsViewModel.manageRefreshRedirect()

    addCardAgreementsViewModel.manageUiEvents {
        when (it) {
            is AddCardAgreementsViewModel.Redirection.TryAddPhysicalCard -> {
                // The shared state is updated first and its returned copy is given to the job, so
                // the request carries the consents just chosen.
                val newSharedState = addCardViewModel.updatePhysicalAgreements(
                    newPrivacyList = it.consents,
                    privacyInformationVersion = it.informationVersion,
                    privacyDisclaimerLabel = it.privacyDisclaimerLabel,
                )
                addCardAgreementsViewModel.performAddCardJob(state = newSharedState)
            }

            is AddCardAgreementsViewModel.Redirection.TryRequestDematerializedCard -> {
                val newSharedState = addCardViewModel.updateDematerializedAgreements(
                    privacyList = it.consents,
                )
                addCardAgreementsViewModel.performRequestDematerializedCardJob(
                    state = newSharedState,
                )
            }

            is AddCardAgreementsViewModel.Redirection.Success -> {
                // The physical flow has nothing more to store before leaving this step.
                navController.navigateToAddCardCompleted()
            }

            is AddCardAgreementsViewModel.Redirection.SuccessDematerialized -> {
                // The new card code is written to shared state before navigating, so it is already
                // there when the completed step is shown.
                addCardViewModel.updateDematerializedSuccess(newCardCodeResult = it.newCardCode)
                navController.navigateToAddCardCompleted()
            }
        }
    }

    addCardAgreementsViewModel.manageUiState { uiState ->
        val uiState = uiState ?: return@manageUiState
        StepperAndImageScreen(
            state = uiState,
            onPrimaryClick = addCardAgreementsViewModel::agreementsBottomButtonClickedJob,
        ) {
            // For the link handler, the view model checks the URL first, and that same checked URL
            // is both tracked and opened, flagged as a Bravetro link.
            AgreementsCentralContent(
                state = uiState.agreementsUIState,
                onRefreshRulesAndPrivacyClick = addCardAgreementsViewModel::redirectToRefreshWebviewJob,
                onRefreshLinkClicked = { url ->
                    val checkedUrl = addCardAgreementsViewModel.refreshBravetroItLinkClick(url)
                    addCardAgreementsViewModel.refreshTrackingHelper.tapSuLinkBravetroItConsensi(checkedUrl)
                    addCardAgreementsViewModel.redirectToRefreshWebviewJob(url = checkedUrl, isBravetroIt = true)
                },
                onAction = addCardAgreementsViewModel::handleAgreementsAction,
            )
        }
    }
}
