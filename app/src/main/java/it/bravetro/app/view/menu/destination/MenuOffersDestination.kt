/*
 * Adds the offers menu to navigation. An extension on NavController opens its graph, and the
 * composable draws the shared menu screen from the view model's state. It sends one tracking call
 * through a remembered tracker and, when an item is tapped, logs its label and routes it to the
 * leaflet list or the couponing screen.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.couponing.destination.navigateToCouponing
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.leaflets.destination.navigateToLeafletList
import it.bravetro.app.view.menu.screen.CommonMenuScreen
import it.bravetro.app.view.menu.state.OffersMenuItem
import it.bravetro.app.view.menu.tracking.OffersTrackingManager
import it.bravetro.app.view.menu.viewmodel.MenuOffersViewModel

internal fun NavController.navigateToMenuOffers() {
    navigate(BravetroGraph.MenuOffersGraph)
}

@Composable
internal fun MenuOffersDestination() {
    val navController = localNavController.current

    val viewModel = hiltViewModel<MenuOffersViewModel>()

    // Because of remember, the effect and both tap handlers use the same tracker across
    // recompositions.
    val trackingHelper = remember { OffersTrackingManager() }
    UnitEffect {
        trackingHelper.trackState_Offerte()
    }

    viewModel.manageUiState {
        // While the state is null, nothing is drawn; once it is set, the when handles Leaflet and
        // Couponing items.
        CommonMenuScreen(state = it ?: return@manageUiState) { item ->
            when (item) {
                is OffersMenuItem.Leaflet -> {
                    trackingHelper.tapSuVoceElencoOfferte(item.label)
                    navController.navigateToLeafletList()

                }

                is OffersMenuItem.Couponing -> {
                    trackingHelper.tapSuVoceElencoOfferte(item.label)
                    navController.navigateToCouponing()
                }
            }
        }
    }
    InAppRatingSheet(viewModel)
}
