/*
 * Provides a NavController extension that moves to the BravetroPay details route, and the
 * composable drawn for that route.
 */
package it.bravetro.app.view.mobilepayment.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.mobilepayment.screen.BravetroPayDetailScreen
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayDetailsViewModel

fun NavController.navigateToBravetroPayDetails() {
    // Navigates by the type-safe Details object of BravetroPayGraph rather than by a route string.
    navigate(BravetroGraph.BravetroPayGraph.Details)
}

@Composable
fun BravetroPayDetailsDestination() {
    // The view model is scoped by hiltViewModel to the current navigation entry, and manageUiState
    // renders BravetroPayDetailScreen with the current state.
    val viewModel = hiltViewModel<BravetroPayDetailsViewModel>()
    viewModel.manageUiState { state ->
        BravetroPayDetailScreen(state)
    }
}
