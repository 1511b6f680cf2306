/*
 * Opens the incoming-initiative view by carrying the initiative string inside the route, and
 * renders one of three view-model states. Back pops the back stack as a side effect. Invalid
 * renders nothing. Valid shows SustainabilityIncomingInitiativeScreen with that state.
 */
package it.bravetro.app.view.sustainability.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.sustainability.screen.SustainabilityIncomingInitiativeScreen
import it.bravetro.app.view.sustainability.state.SustainabilityIncomingInitiativeUIState
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityIncomingInitiativeViewModel

/**
 * The initiative string travels inside the typed route object, which is the only value handed on
 * to the destination.
 */
fun NavController.navigateToSustainabilityIncomingInitiative(initiative: String) =
    navigate(BravetroGraph.SustainabilityGraph.IncomingInitiative(initiative))

@Composable
fun SustainabilityIncomingInitiativeDestination() {
    val navController = localNavController.current
    val viewModel: SustainabilityIncomingInitiativeViewModel = hiltViewModel()
    viewModel.manageUiState { uiState ->
        when (uiState) {
            is SustainabilityIncomingInitiativeUIState.Back -> LaunchedEffect(uiState) {
                navController.popBackStack()
            }
            is SustainabilityIncomingInitiativeUIState.Invalid -> Unit
            is SustainabilityIncomingInitiativeUIState.Valid -> SustainabilityIncomingInitiativeScreen(
                state = uiState,
            )
        }
    }
}
