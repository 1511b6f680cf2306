/*
 * Compose destination for the light-registration step that asks whether a card is wanted. It
 * records one screen-view event, draws RequestCardScreen from the view model's UI state and
 * handles the two answers. Each answer is tracked, then stored as dematerializedCardRequired on
 * the shared registration view model, and only then does the app navigate.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.screen.RequestCardScreen
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.viewmodel.RegistrationLightRequestCardViewModel

fun NavController.navigateToRegistrationLightRequestCard() {
    navigate(BravetroGraph.RegistrationGraph.LightGraph.RequestCard)
}

@Composable
fun RegistrationLightRequestCardDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    val sharedViewModel = registrationViewModel(navBackStackEntry)
    val viewModel = hiltViewModel<RegistrationLightRequestCardViewModel>()
    // Screen-view tracking runs inside UnitEffect rather than directly in the composable body,
    // which can run again on every recomposition.
    UnitEffect {
        viewModel.trackingHelper.stateRequestCard()
    }
    viewModel.manageUiState { uiState ->
        val onNotNow = remember(viewModel, sharedViewModel, navController) {
            {
                viewModel.trackingHelper.tapOnCTANotNow()
                // "Not now" stores false and goes to agreements; the "yes" path stores true and
                // goes to card data instead.
                sharedViewModel.updateRequestCard(dematerializedCardRequired = false)
                navController.navigateToRegistrationLightAgreements(false)
            }
        }
        val onYes = remember(viewModel, sharedViewModel, navController) {
            {
                viewModel.trackingHelper.tapOnCTAYes()
                sharedViewModel.updateRequestCard(dematerializedCardRequired = true)
                navController.navigateToRegistrationLightCardData()
            }
        }
        RequestCardScreen(state = uiState, onNoButton = onNotNow, onYesButton = onYes)
    }
}
