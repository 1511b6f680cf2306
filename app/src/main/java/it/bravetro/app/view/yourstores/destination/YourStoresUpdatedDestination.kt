/*
 * Gives a typed way to open a result screen after the user's store list changes, with the store id
 * and action carried in the route, and draws that screen with state from the injected view model.
 */
package it.bravetro.app.view.yourstores.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.resultscreen.OperationResultScreen
import it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel

fun NavController.navigateToYourStoresUpdated(
    anacanId: String,
    action: YourStoresUpdatedViewModel.Action,
) = navigate(
    route = BravetroGraph.YourStoresUpdated(anacanId, action),
)

@Composable
fun YourStoresUpdatedDestination() {
    val navController = localNavController.current
    val viewModel: YourStoresUpdatedViewModel = hiltViewModel()

    // System back and the bottom button both pop the back stack, so the screen closes the same way
    // either way.
    BackHandler {
        navController.popBackStack()
    }

    viewModel.manageUiState {
        // A null state ends the lambda early, so nothing is drawn until the view model supplies
        // one.
        OperationResultScreen(
            state = it ?: return@manageUiState,
            onBottomButtonClick = navController::popBackStack,
        )
    }
}
