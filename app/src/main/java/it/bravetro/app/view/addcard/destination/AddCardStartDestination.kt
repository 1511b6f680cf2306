/*
 * Shows the opening step of the add-card flow, which asks whether the user holds a physical card.
 * The step also handles redirects emitted by its own view model: login, back, or straight to
 * physical card entry. Each path records on the shared flow view model how the flow was started
 * before it navigates on. A possession page view is tracked through UnitEffect.
 */
package it.bravetro.app.view.addcard.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.addcard.navigation.addCardViewModel
import it.bravetro.app.view.addcard.screen.RequestCardScreen
import it.bravetro.app.view.addcard.trackings.AddCardStartTrackingHelper
import it.bravetro.app.view.addcard.viewmodel.AddCardStartViewModel
import it.bravetro.app.view.login.destination.navigateToLogin

/**
 * Navigates to the whole add-card graph rather than to a single screen.
 */
fun NavController.navigateToAddCard() {
    navigate(BravetroGraph.AddCardGraph)
}

@Composable
fun AddCardStartDestination(
    navBackStackEntry: NavBackStackEntry
) {
    val navController = localNavController.current
    val context = LocalContext.current
    // This view model is shared by the add-card steps. The flag asks for its shared state to be
    // initialized, since this destination starts the flow.
    val sharedViewModel = addCardViewModel(navController, navBackStackEntry, initializeSharedState = true)
    // Kept with remember so recompositions reuse one helper instead of building a new one.
    val trackingHelper = remember { AddCardStartTrackingHelper() }
    val viewModel: AddCardStartViewModel = hiltViewModel()

    UnitEffect {
        trackingHelper.trackPageRequestCardPossession()
    }

    // Invalid and Stay redirects deliberately leave the screen as it is.
    viewModel.manageUiEvents { redirect ->
        when (redirect) {
            is AddCardStartViewModel.Redirect.Invalid, is AddCardStartViewModel.Redirect.Stay -> Unit
            is AddCardStartViewModel.Redirect.Login -> navController.navigateToLogin()
            is AddCardStartViewModel.Redirect.Back -> {
                // With nothing to go back to inside the graph, close the hosting activity
                if (navController.previousBackStackEntry == null) {
                    context.findClosestActivity()?.finish()
                } else {
                    navController.popBackStack()
                }
            }

            is AddCardStartViewModel.Redirect.AddPhysicalCardData -> {
                // Follows the same path as the yes button, but without its tracking call.
                sharedViewModel.updatePhysicalStart()
                navController.navigateToAddPhysicalCardData()
            }

        }
    }

    viewModel.manageUiState { state ->
        val state = state ?: return@manageUiState
        // Keyed on the shared view model and controller, so the callback is rebuilt only when
        // either of them changes.
        val onDematerialized = remember(sharedViewModel, navController) {
            {
                trackingHelper.trackAction_AccessRegistrationNoCardCTA()
                sharedViewModel.updateDematerializedStart()
                navController.navigateToNewDematerializedCardData()
            }
        }
        val onPhysical = remember(sharedViewModel, navController) {
            {
                trackingHelper.trackAction_CTARegistrationSiCard()
                sharedViewModel.updatePhysicalStart()
                navController.navigateToAddPhysicalCardData()
            }
        }
        // The no answer leads to a dematerialized card, and the yes answer leads to physical card
        // data.
        RequestCardScreen(
            state = state,
            onNoButton = onDematerialized,
            onYesButton = onPhysical
        )
    }
}
