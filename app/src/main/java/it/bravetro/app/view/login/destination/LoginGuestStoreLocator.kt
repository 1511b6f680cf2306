/*
 * Opens the store locator for a guest: the route helper navigates here, and the destination
 * renders the shared store locator screen with its own view model. It moves to home when that view
 * model signals it.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.viewmodel.LoginGuestStoreLocatorViewModel
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.storelocator.screen.StoreLocatorWithButtonCommonScreen

fun NavController.navigateToGuestStoreLocator() {
    navigate(BravetroGraph.LoginGraph.GuestStoreLocator)
}

@Composable
fun LoginGuestStoreLocator() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<LoginGuestStoreLocatorViewModel>()

    // Collected with lifecycle awareness, so each emission of redirectToMain navigates to home
    // whatever value it carries.
    viewModel.redirectToMain.collectAsEffectWithLifecycle(block = { navController.navigateToHome() })

    // The same view model instance goes to the screen, so anything the screen calls reaches the
    // instance that emits redirectToMain.
    viewModel.manageUiState { state ->
        StoreLocatorWithButtonCommonScreen(
            viewModel = viewModel,
            state = state,
        )
    }
}
