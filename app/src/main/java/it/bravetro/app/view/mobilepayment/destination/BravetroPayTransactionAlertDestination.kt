/*
 * Builds the route for the transaction alert dialog and hosts that dialog as a navigation
 * destination. The destination draws the dialog from the view model's UI state and passes button
 * clicks back to the view model. It then handles the view model's one-off events. Both handled
 * events end by popping the alert off the back stack.
 */
package it.bravetro.app.view.mobilepayment.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentTransactionActivity
import it.bravetro.app.view.mobilepayment.screen.BravetroPayTransactionAlertDialog
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayTransactionAlertViewModel

fun NavController.navigateToBravetroPayTransactionAlertDialog(transactionId: String) {
    navigate(BravetroGraph.BravetroPayTransactionAlert(transactionId))
}

@Composable
fun BravetroPayTransactionAlertDestination() {
    val context = LocalContext.current
    val navController = localNavController.current
    val viewModel: BravetroPayTransactionAlertViewModel = hiltViewModel()

    // Back presses are swallowed so the alert can only be closed through its button
    BackHandler(enabled = true) {}

    // The dialog is redrawn from each state the view model exposes, and the click starts the view
    // model's button job.
    viewModel.manageUiState { uiState ->
        BravetroPayTransactionAlertDialog(
            state = uiState,
            onButtonClick = { viewModel.buttonClickedJob() }
        )
    }

    viewModel.manageUiEvents { uiEvent ->
        when (uiEvent) {
            is BravetroPayTransactionAlertViewModel.Event.OpenTransactionActivity -> {
                ExternalMobilePaymentTransactionActivity.start(
                    context = context,
                    transactionId = uiEvent.transactionId,
                    fromNotification = false
                )
                // The alert is popped after starting the activity, so it is not left on the back
                // stack behind it.
                navController.navigateUp()
            }

            BravetroPayTransactionAlertViewModel.Event.Dismiss -> navController.navigateUp()
        }
    }
}
