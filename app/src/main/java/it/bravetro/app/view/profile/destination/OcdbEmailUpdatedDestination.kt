/*
 * Shows the result screen after an email change, drawn from the view model's UI state. When the
 * view model emits EmailChanged, the new email is written into the previous back-stack entry's
 * saved state and this screen is popped. The system back gesture and the bottom button both call
 * closeDestinationJob.
 */
package it.bravetro.app.view.profile.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.profile.viewmodel.OcdbEmailUpdatedViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreen
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState

/**
 * Key for the new email in the previous entry's SavedStateHandle; the screen reading the result
 * must use this same string.
 */
private const val OCDB_CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL =
    "ocdb_change_mail_destination_close_result_email"

fun NavController.navigateToOcdbEmailUpdated() {
    navigate(BravetroGraph.ProfileGraph.OcdbEmailUpdated)
}

@Composable
fun OcdbEmailUpdatedDestination() {
    val navController = localNavController.current

    val viewModel: OcdbEmailUpdatedViewModel = hiltViewModel()

    viewModel.manageUiEvents {
        when (it) {
            is OcdbEmailUpdatedViewModel.Event.EmailChanged -> {
                // Hand the new email back to the previous destination before leaving
                navController.previousBackStackEntry?.savedStateHandle?.apply {
                    set(OCDB_CHANGE_MAIL_DESTINATION_CLOSE_RESULT_EMAIL, it.newEmail)
                }
                // The result is set before popping, because the earlier screen is reachable as
                // previousBackStackEntry only while this entry is still on top.
                navController.popBackStack()
            }
        }
    }

    // System back goes through the view model rather than popping directly.
    BackHandler {
        viewModel.closeDestinationJob()
    }

    viewModel.manageUiState { state: OperationResultScreenUIState ->
        OperationResultScreen(
            state = state,
            onBottomButtonClick = viewModel::closeDestinationJob,
        )
    }
}
