/*
 * Renders the Bravetro days destination: it gets the navigation controller and a Hilt-provided
 * view model, then draws the screen and its info bottom sheet from the view model's UI state,
 * sending the screen's actions either to the view model or to navigation.
 */
package it.bravetro.app.view.conaddays.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.conaddays.bottomsheet.BravetroDaysInfoBottomSheet
import it.bravetro.app.view.conaddays.screen.BravetroDaysScreen
import it.bravetro.app.view.conaddays.viewmodel.BravetroDaysViewModel
import it.bravetro.app.view.couponing.destination.navigateToCouponing

@Composable
fun BravetroDaysDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<BravetroDaysViewModel>()

    // Screen and info sheet are both built from the same state in this callback; the sheet's
    // visibility comes from infoBottomSheetState.
    viewModel.manageUiState { uiState ->
        val state = uiState ?: return@manageUiState
        // Nothing is drawn while the state is null. The last callback pops back to Home with
        // inclusive set to false, so Home itself stays on the back stack.
        BravetroDaysScreen(
            state,
            viewModel::showInfoSheet,
            navController::navigateToCouponing,
            { navController.popBackStack(route = BravetroGraph.HomeGraph.Home, inclusive = false) })

        // Info BottomSheet
        BravetroDaysInfoBottomSheet(
            state.infoBottomSheetState,
            viewModel::hideInfoSheet
        )
    }
}
