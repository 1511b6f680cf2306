/*
 * Wires the store-locator step of the no-shop login flow: an extension pushes the argument-free
 * StoreLocator route, and the destination renders the shared store-locator screen while collecting
 * the view model's redirect flow to move on to agreements.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.viewmodel.LoginNoShopStoreLocatorViewModel
import it.bravetro.app.view.storelocator.screen.StoreLocatorWithButtonCommonScreen

fun NavController.navigateToLoginNoStoreStoreLocator() {
    navigate(route = BravetroGraph.LoginGraph.NoShopGraph.StoreLocator)
}

@Composable
fun LoginNoShopStoreLocatorDestination() {
    val navController = localNavController.current
    val viewModel: LoginNoShopStoreLocatorViewModel = hiltViewModel()

    // Each emitted anacanId pushes one Agreements entry, leaving the store locator beneath it on
    // the back stack.
    viewModel.redirectToAgreements.collectAsEffectWithLifecycle { anacanId ->
        navController.navigateToLoginNoStoreAgreements(anacanId = anacanId)
    }

    viewModel.manageUiState { uiState ->
        StoreLocatorWithButtonCommonScreen(
            viewModel = viewModel,
            state = uiState
        )
    }
}
