/*
 * Shows the shared web view screen for NotificationC3ViewModel and intercepts some of its URLs. A
 * URL is taken over only when the current nav graph has a matching deep link and DeepLinksHelper
 * marks it as a notification redirection. Such a URL is then tracked and opened through
 * navigation.
 */
package it.bravetro.app.view.notifications.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.WebViewCommonDestination
import it.bravetro.app.view.notifications.viewmodel.NotificationC3ViewModel
import it.bravetro.app.view.routing.DeepLinksHelper

@Composable
internal fun NotificationC3Destination() {
    val navController = localNavController.current
    val viewModel: NotificationC3ViewModel = hiltViewModel()

    // Returns true when the URL was handled here by navigation, and false otherwise.
    val interceptUrl: (String) -> Boolean = { url ->
        val uri = url.toUri()
        val shouldIntercept = navController.graph.hasDeepLink(uri) &&
            DeepLinksHelper.isNotificationRedirectionUri(uri = uri)

        if (shouldIntercept) {
            viewModel.trackInterceptedUrlJob(url = url)
            navController.navigate(uri)
        }
        shouldIntercept
    }

    WebViewCommonDestination(
        viewModel,
        interceptUrl,
    )
}
