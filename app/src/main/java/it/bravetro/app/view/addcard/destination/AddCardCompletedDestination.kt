/*
 * Builds the final step of the add-card flow: a navigation helper that opens it and the composable
 * that shows it. The destination reads the flow's shared state from the back stack, hands it once
 * to the completed screen's own view model, and renders that view model's UI state. Each main
 * button first starts a view-model job and then navigates home or to the dematerialized card.
 * Refresh links get tracking parameters, are logged, then open in the refresh webview. System back
 * presses are consumed with no action.
 */
package it.bravetro.app.view.addcard.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.navigation.addCardViewModel
import it.bravetro.app.view.addcard.screen.AddCardCompletedScreen
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.viewmodel.AddCardCompletedViewModel
import it.bravetro.app.view.card.destination.navigateToCardDematerialized
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.refreshCampaign.repository.appendRefreshUtmParams

fun NavController.navigateToAddCardCompleted(
) {
    // Opens the End route of the add-card graph.
    navigate(BravetroGraph.AddCardGraph.End)
}

@Composable
fun AddCardCompletedDestination(
    navBackStackEntry: NavBackStackEntry,
) {
    val navController = localNavController.current
    val addCardCompletedViewModel = hiltViewModel<AddCardCompletedViewModel>()
    val sharedViewModel = addCardViewModel(navController, navBackStackEntry)

    // Disable back button
    BackHandler(true) {}

    UnitEffect {
        // The safe cast gives null unless the shared state is Started, so init may receive null.
        addCardCompletedViewModel.init(sharedViewModel.addCardState.value as? IAddCardSharedState.Started)
    }

    addCardCompletedViewModel.manageRefreshRedirect()

    // The screen is drawn only through manageUiState, which passes the current state as it.
    addCardCompletedViewModel.manageUiState {
        AddCardCompletedScreen(
            state = it,
            onContactUsCTAClick = navController::navigateToContactUs,
            onPrimaryButtonClick = {
                addCardCompletedViewModel.onPrimaryButtonClickJob()
                navController.navigateToHome()
            },
            onSecondaryButtonClick = {
                addCardCompletedViewModel.onSecondaryButtonClickJob()
                navController.navigateToCardDematerialized()
            },
            onRefreshRulesAndPrivacyClick = addCardCompletedViewModel::redirectToRefreshWebviewJob,
            onRefreshLinkClick = { urlWithRefreshParams ->
                urlWithRefreshParams.appendRefreshUtmParams("typ_registrazione_richiesta_associazione").let {
                    // The UTM-tagged URL is both tracked and opened, so the logged link matches
                    // the one the webview loads.
                    addCardCompletedViewModel.refreshTrackingHelper.tapSuLinkBravetroItFromCardReq(it)
                    addCardCompletedViewModel.redirectToRefreshWebviewJob(it, true)
                }
            }
        )
    }
}
