/*
 * Opens the online-shopping services menu. The extension navigates to its nested graph under the
 * profile graph, and the composable draws the shared services screen from the view model's state,
 * starting the view model's redirect job when the screen's callback fires.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.menu.screen.CommonMenuServicesScreen
import it.bravetro.app.view.menu.viewmodel.MenuOnlineShoppingViewModel

internal fun NavController.navigateToMenuServicesOnlineShopping() {
    navigate(BravetroGraph.ProfileGraph.MenuServicesGraph.OnlineShopping)
}

@Composable
internal fun MenuOnlineShoppingDestination() {
    val navController = localNavController.current

    val viewModel = hiltViewModel<MenuOnlineShoppingViewModel>()

    viewModel.manageHeyBravetroRedirection()

    viewModel.manageUiState {
        // While the view model's state is null, no screen is drawn.
        CommonMenuServicesScreen(state = it ?: return@manageUiState) {
            viewModel.redirectToHeyBravetroJob()
        }
    }
}
