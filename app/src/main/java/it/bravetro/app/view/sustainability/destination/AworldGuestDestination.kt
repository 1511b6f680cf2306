/*
 * Wires the guest screen of the sustainability graph: a NavController extension navigates to its
 * route, and the composable gets its view model, logs a page view through UnitEffect, and renders
 * the screen from the view model's UI state. Login records an action, then hands navController and
 * SustainabilityHomeViewModel.aworldUri to the deep-link helper's navigateThroughLogin; register
 * records an action and opens registration.
 */
package it.bravetro.app.view.sustainability.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.registration.destination.navigateToRegistration
import it.bravetro.app.view.sustainability.screen.AworldGuestScreen
import it.bravetro.app.view.sustainability.tracking.AworldTrackingHelper
import it.bravetro.app.view.sustainability.viewmodel.AworldGuestViewModel
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel

fun NavController.navigateToAworldGuest() {
    navigate(BravetroGraph.SustainabilityGraph.AworldGraph.Guest)
}

@Composable
fun AworldGuestDestination() {
    val navController = localNavController.current
    val viewModel: AworldGuestViewModel = hiltViewModel()
    val trackingHelper = remember { AworldTrackingHelper() }
    UnitEffect { trackingHelper.trackPage_Sustainability_AWorld_Sosteniamo_il_futuro_guest() }
    viewModel.manageUiState {
        // Keyed on viewModel and navController, so the lambda is rebuilt only when either changes
        // and stays the same instance across recompositions.
        val onLoginClick = remember(viewModel, navController) {
            {
                trackingHelper.trackAction_Sustainability_AWorld_Cta_Accedi()
                viewModel.deepLinksHelper.navigateThroughLogin(
                    navController,
                    SustainabilityHomeViewModel.aworldUri
                )
            }
        }
        val onRegisterClick = remember(navController) {
            {
                trackingHelper.trackAction_Sustainability_AWorld_Cta_Registrati()
                navController.navigateToRegistration()
            }
        }
        AworldGuestScreen(
            state = it,
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick,
        )
    }
}
