/*
 * Builds the services menu destination. A NavController extension opens the services menu graph.
 * The composable gets its view model from Hilt, records the page view, renders the menu from the
 * view model's state and maps each tapped item to a navigation call, most of them preceded by a
 * tracking call. The in-app rating sheet is composed after the menu block, whatever the state
 * holds.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.menu.screen.CommonMenuScreenSmallTopBar
import it.bravetro.app.view.menu.state.CommonMenuItem
import it.bravetro.app.view.menu.state.CommonMenuState
import it.bravetro.app.view.menu.state.ServicesMenuItem
import it.bravetro.app.view.menu.viewmodel.MenuServicesViewModel

internal fun NavController.navigateToMenuServices() {
    this.navigate(BravetroGraph.ProfileGraph.MenuServicesGraph)
}

/**
 * LaunchedEffect keyed on Unit runs its block once when this destination enters composition, so
 * recompositions do not track the page again. While the state passed to the lambda is null, the
 * early return skips drawing the screen entirely.
 */
@Composable
fun MenuServicesDestination() {
    //1 - DEFINE NAV CONTROLLER
    val navController = localNavController.current

    //2 - INJECT VIEWMODEL
    val viewModel = hiltViewModel<MenuServicesViewModel>()

    //3 - TRACKING OTHER MENÙ
    //TRACKING PAGINA OTHER MENÙ
    LaunchedEffect(Unit) { viewModel.trackingHelper.trackPage_otherMenu() }

    //4 - MANAGE VIEWMODEL STATE
    viewModel.manageUiState { state: CommonMenuState<ServicesMenuItem>? ->

        //5 - RENDER UI
        CommonMenuScreenSmallTopBar(
            state = state ?: return@manageUiState,
            listener = { item: CommonMenuItem ->
                when (item) {
                    is ServicesMenuItem.ContactUs -> {
                        //TRACKING VOCE ELENCO SERVIZI CONTATTACI
                        viewModel.trackingHelper.trackAction_VoceElencoServiziContattaci()
                        navController.navigateToContactUs()
                    }

                    is ServicesMenuItem.SelfShopping -> {
                        //TRACKING VOC SPESA SELF
                        viewModel.trackingHelper.trackAction_VocSpesaSelf()
                        navController.navigateToSelfShopping()
                    }

                    is ServicesMenuItem.AppTuday -> {
                        // AppTuday navigates without any tracking call.
                        navController.navigateToAppTuday()
                    }

                    is ServicesMenuItem.BravetroServices -> {
                        //TRACKING VOCE ELENCO SERVIZI ELENCO SERVIZI BRAVETRO
                        viewModel.trackingHelper.trackAction_VoceElencoServiziServiziBravetro()
                        navController.navigateToBravetroServices()
                    }

                    is ServicesMenuItem.TestFeatures -> {
                        // TestFeatures also navigates without tracking. Any other CommonMenuItem,
                        // one not among these five ServicesMenuItem cases, falls into the empty
                        // else branch, and the click does nothing.
                        navController.navigateToTestFeatures()
                    }

                    else -> {}
                }
            }
        )
    }

    //6 - USER RATING ALERTS
    viewModel.InAppRatingSheet()
}
