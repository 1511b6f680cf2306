/*
 * Adds the navigation call and the composable for the services screen. The destination gets a Hilt
 * view model, records a screen view once, and renders BravetroServicesScreen for each non-null UI
 * state. A card click branches on the card's state type, recording a tracking action before it
 * either opens books or launches the digital ticketing redirect job. Dismissing a tooltip passes
 * its id back to the view model.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.menu.screen.BravetroServicesScreen
import it.bravetro.app.view.menu.state.BravetroServicesCardState
import it.bravetro.app.view.menu.tracking.BravetroServicesTrackingHelper
import it.bravetro.app.view.menu.viewmodel.BravetroServicesViewModel

fun NavController.navigateToBravetroServices() {
    navigate(BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph)
}

@Composable
fun BravetroServicesDestination() {
    val navController = localNavController.current
    // remember keeps one tracking helper across recompositions, so the helper is not rebuilt on
    // each frame.
    val trackingHelper = remember { BravetroServicesTrackingHelper() }
    val bravetroServicesViewModel = hiltViewModel<BravetroServicesViewModel>()

    // With Unit as the key, the screen view is tracked once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        trackingHelper.trackState_BravetroServices()
    }
    with(bravetroServicesViewModel) {
        manageDigitalTicketingEvents()
        manageUiState { uiState ->
            BravetroServicesScreen(
                state = uiState ?: return@manageUiState,
                onDigitalTicketTooltipDismissed = { id -> updateTooltipStatusAsSeenJob(id) },
                onCardClick = { cardState ->
                    when (cardState) {
                        is BravetroServicesCardState.BookService -> {
                            trackingHelper.trackAction_ItemBravetroServicesComponentBooksBooking()
                            navController.navigateToSchoolBooks()
                        }

                        is BravetroServicesCardState.TicketingService -> {
                            trackingHelper.trackActionItemBravetroServicesComponentDigitalTicketing()
                            // invokeOnCompletion fires when the job ends, whether it finishes
                            // normally, fails or is cancelled, so this second event follows the
                            // redirect attempt in every case.
                            redirectToDigitalTicketingJob().invokeOnCompletion {
                                trackingHelper.trackAction_Accesso_Scelta_banco()
                            }
                        }
                    }
                },
            )
        }
    }
}
