/*
 * Shows the home agreements screen: it gets a Hilt view model, leaves when that model sends Next,
 * and blocks system back so the screen can't be skipped.
 */
package it.bravetro.app.view.main.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.main.screen.HomeAgreementsScreen
import it.bravetro.app.view.main.viewmodel.HomeAgreementsViewModel

@Composable
fun HomeAgreementsDestination() {
    val navController = localNavController.current
    val viewModel: HomeAgreementsViewModel = hiltViewModel()
    viewModel.manageUiEvents { event ->
        when (event) {
            // Next closes this destination by popping it off the back stack.
            HomeAgreementsViewModel.Event.Next -> navController.popBackStack()
        }
    }
    // Back presses are consumed without any action
    BackHandler {
    }
    viewModel.manageUiState { state ->
        val state = state ?: return@manageUiState
        HomeAgreementsScreen(state,
            viewModel::handleAgreementsAction,
            viewModel::agreementsBottomButtonClickedJob
        )
    }
}
