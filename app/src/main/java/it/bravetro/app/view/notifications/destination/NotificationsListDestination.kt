/*
 * Connects the notifications list to navigation. An extension navigates to the notifications
 * graph. The destination composable gets its view model from Hilt and gives it two navigate-up
 * callbacks plus the screen content. It then turns each OpenNotificationDetail event into
 * navigation to the detail screen.
 */
package it.bravetro.app.view.notifications.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.view.notifications.screen.NotificationsListScreen
import it.bravetro.app.view.notifications.viewmodel.NotificationsListViewModel

fun NavController.navigateToNotifications() {
    navigate(BravetroGraph.HomeGraph.NotificationsGraph)
}

@Composable
fun NotificationsListDestination() {
    val navController = localNavController.current
    val viewModel: NotificationsListViewModel = hiltViewModel()
    // Both callbacks go back only when the result code is 0, and any other code keeps the screen
    // open. They differ only in what they return: true here and Unit below, to match onOkPressed
    // and onDismiss.
    val onNavigateUp = remember(navController) {
        { result: Int, _: Bundle? ->
            if (result == 0) {
                navController.navigateUp()
            }
            true
        }
    }
    val onNavigateUpResult = remember(navController) {
        { result: Int, _: Bundle? ->
            if (result == 0) {
                navController.navigateUp()
            }
            Unit
        }
    }

    viewModel.manageUiState(
        onOkPressed = onNavigateUp,
        onDismiss = onNavigateUpResult,
        content = { state ->
            val onNotificationClickJob: (MessageHistory) -> Unit =
                remember(viewModel) { { viewModel.notificationClickedJob(it) } }

            NotificationsListScreen(
                state = state,
                notificationClicked = onNotificationClickJob,
            )
        },
    )

    // The single branch passes the event's notification and tracking helper on to the detail
    // navigation.
    viewModel.manageUiEvents { event ->
        when (event) {
            is NotificationsListViewModel.Event.OpenNotificationDetail -> navController
                .navigateToNotificationDetail(
                    event.notification,
                    event.trackingHelper,
                )
        }
    }
}
