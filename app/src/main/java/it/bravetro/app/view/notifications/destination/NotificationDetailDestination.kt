/*
 * Opens and renders the notification detail screen. navigateToNotificationDetail pushes the Detail
 * route, which carries both the message and its tracking helper. NotificationDetailDestination
 * gets its view model from Hilt and draws the screen from the view model's UI state. A URL from
 * the screen is intercepted only when the graph has a matching deep link and DeepLinksHelper
 * treats it as a notification redirection. Closing the web view navigates up.
 */
package it.bravetro.app.view.notifications.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.view.notifications.screen.NotificationDetailScreen
import it.bravetro.app.view.notifications.trackings.ANativeNotificationFragmentTrackingHelper
import it.bravetro.app.view.notifications.viewmodel.NotificationDetailViewModel
import it.bravetro.app.view.routing.DeepLinksHelper

/**
 * The message and its tracking helper are both passed inside the Detail route.
 */
fun NavController.navigateToNotificationDetail(
    notification: MessageHistory,
    trackingHelper: ANativeNotificationFragmentTrackingHelper,
) {
    navigate(
        BravetroGraph.HomeGraph.NotificationsGraph.Detail(
            notification = notification,
            trackingHelper = trackingHelper,
        ),
    )
}

@Composable
fun NotificationDetailDestination() {
    val navController = localNavController.current
    val viewModel: NotificationDetailViewModel = hiltViewModel()

    viewModel.manageUiState { uiState ->
        NotificationDetailScreen(
            state = uiState,
            manageUrlPropagation = { url ->
                val uri = url.toUri()
                val shouldIntercept = navController.graph.hasDeepLink(uri) &&
                    DeepLinksHelper.isNotificationRedirectionUri(uri = uri)

                if (shouldIntercept) {
                    // Only intercepted URLs are tracked here; for any other URL this lambda just
                    // returns false.
                    viewModel.trackInterceptedUrlJob(url = url)
                    // Navigating by URI works here because the check above confirmed the graph
                    // holds a matching deep link.
                    navController.navigate(uri)
                }
                shouldIntercept
            },
            closeWebView = (navController::navigateUp),
        )
    }
}
