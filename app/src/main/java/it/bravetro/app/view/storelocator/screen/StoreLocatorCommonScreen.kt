/*
 * Connects a store locator screen to navigation and its view model. It watches the current back
 * stack entry's saved state for a result from the address search screen, runs a search with that
 * result and then clears it. It also sends each action from StoreLocatorScreen either to a
 * navigation call or to a view model call.
 */
package it.bravetro.app.view.storelocator.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.address.destination.navigateToAddressSearch
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.storelocator.viewmodel.AStoreLocatorComposeViewModel

/**
 * T and E are not used here except to match the view model's type parameters.
 */
@Composable
fun <T, E> StoreLocatorCommonScreen(
    viewModel: AStoreLocatorComposeViewModel<T, E>,
    state: StoreLocatorState,
    onSearch: () -> Unit = {},
) {
    val navController = localNavController.current
    // Null when there is no current back stack entry, so no result is collected.
    val addressSearchResultState = navController
        .currentBackStackEntry?.savedStateHandle
        ?.getStateFlow<AddressSearchResult?>("address_search_result_key", null)

    // Runs a new search whenever the address search screen hands back a result
    addressSearchResultState?.collectAsEffectWithLifecycle(
        block = {
            // Null is the flow's starting value, so no search runs before a result arrives.
            if (it != null) {
                viewModel.performSearch(it)
                // A StateFlow gives its current value to each new collector, so resetting the
                // value to null stops the same address from being searched again when collection
                // restarts.
                navController.currentBackStackEntry?.savedStateHandle
                    ?.set<AddressSearchResult?>("address_search_result_key", null)
            }
        },
    )

    // remember rebuilds the action handler only when onSearch, navController or viewModel changes.
    StoreLocatorScreen(
        state = state,
        onAction = remember(onSearch, navController, viewModel) {
            {
                when (it) {
                    is StoreLocatorAction.Privacy -> {
                        navController.navigateToWebView(it.urlInfo)
                    }
                    StoreLocatorAction.Search -> {
                        // The caller's hook runs before navigation, and the result later returns
                        // through the saved-state key above.
                        onSearch()
                        navController.navigateToAddressSearch()
                    }
                    is StoreLocatorAction.StoreClicked -> {
                        viewModel.storeSelectJob(it.store)
                    }
                    StoreLocatorAction.RefreshPermission -> {
                        viewModel.refreshUserGeolocationJob()
                    }
                }
            }
        },
    )
}
