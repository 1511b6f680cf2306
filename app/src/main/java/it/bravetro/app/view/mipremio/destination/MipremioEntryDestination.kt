/*
 * Routes the MiPremio entry flow from the view model's UI state: a Bimodal state swaps the entry
 * screen for the products list, an Invalid or null state draws nothing, and any other state shows
 * the entry screen wired to catalog, login and add-card actions. One-off events are handled
 * separately, after state handling is set up.
 */
package it.bravetro.app.view.mipremio.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.mipremio.screen.MipremioEntryScreen
import it.bravetro.app.view.mipremio.state.MipremioEntryUIState
import it.bravetro.app.view.mipremio.viewmodel.MipremioEntryViewModel
import it.bravetro.app.view.mipremio.viewmodel.MipremioEntryViewModel.Event

/**
 * Navigates to the MiPremio graph route as a whole rather than to one screen inside it.
 */
fun NavController.navigateToMiPremio() = navigate(BravetroGraph.MiPremioGraph)

@Composable
internal fun MipremioEntryDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<MipremioEntryViewModel>()
    viewModel.manageUiState {
        when (it) {
            // Replaces the entry screen with the products list
            is MipremioEntryUIState.Bimodal -> UnitEffect {
                // Popping first removes the entry screen from the back stack, so going back from
                // the products list skips it.
                navController.popBackStack()
                navController.navigateToMiPremioProductsList()
            }
            is MipremioEntryUIState.Invalid -> Unit
            else -> MipremioEntryScreen(
                state = it ?: return@manageUiState,
                showCatalogClicked = viewModel::showCatalogJob,
                onLoginButtonClicked = { navController.navigateToLogin() },
                onAddCardButtonClicked = { navController.navigateToAddCard() },
            )
        }
    }
    // Unlike the Bimodal case, ShowCatalog pushes the products list on top of the entry screen, so
    // back returns to it.
    viewModel.manageUiEvents {
        when (it) {
            is Event.ShowCatalog -> navController.navigateToMiPremioProductsList()
        }
    }
}
