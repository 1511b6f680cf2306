/*
 * Entry point and screen for choosing a new favorite store. The extension opens the typed route
 * with its flag. The composable draws the shared store-locator screen from view-model state and
 * reacts to a FavoriteUpdated event by leaving the locator and opening the updated stores view.
 */
package it.bravetro.app.view.storelocator.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.storelocator.screen.StoreLocatorWithButtonCommonScreen
import it.bravetro.app.view.storelocator.viewmodel.UpdateUserFavoriteStoreLocatorViewModel
import it.bravetro.app.view.yourstores.destination.navigateToYourStoresUpdated

/**
 * The flag defaults to true and travels inside the route object.
 */
fun NavController.navigateToUpdateUserFavoriteStoreLocator(
    removeOldFavFromSaved: Boolean = true,
) {
    navigate(
        route = BravetroGraph.UpdateUserFavoriteStoreLocator(
            removeOldFavFromSaved = removeOldFavFromSaved,
        ),
    )
}

@Composable
fun UpdateUserFavoriteStoreLocatorDestination() {
    val navController: NavHostController = localNavController.current
    val viewModel = hiltViewModel<UpdateUserFavoriteStoreLocatorViewModel>()
    viewModel.manageUiState(
        content = { state ->
            StoreLocatorWithButtonCommonScreen(viewModel, state)
        },
    )
    viewModel.manageUiEvents(
        remember(navController) {
            { state ->
                when (state) {
                    is UpdateUserFavoriteStoreLocatorViewModel.Event.FavoriteUpdated -> {
                        // Pops the locator first, so back from the stores view skips it.
                        navController.popBackStack()
                        navController.navigateToYourStoresUpdated(state.anacanId, state.action)
                    }
                }
            }
        },
    )
}
