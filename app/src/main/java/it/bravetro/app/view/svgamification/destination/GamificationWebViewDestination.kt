/*
 * Adds a navigation call that opens the gamification web view route for a given UrlInfo, and the
 * composable screen for that route. The screen shows the shared web view with the view model,
 * sends every intercepted URL to that view model and asks for full screen. It then reacts to
 * view-model events by launching Unity or leaving the screen.
 */
package it.bravetro.app.view.svgamification.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import it.bravetro.app.commons.activitycontracts.rememberUnityLauncherForActivityResult
import it.bravetro.app.compose.effect.FullScreenEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.WebViewCommonDestination
import it.bravetro.app.view.svgamification.viewmodel.GamificationWebViewViewModel

/**
 * The builder defaults to empty, so callers that pass nothing get default navigation options.
 */
fun NavController.navigateToGamificationWebView(
    urlInfo: UrlInfo,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate(BravetroGraph.GamificationWebView(urlInfo), builder)

@Composable
fun GamificationWebViewDestination() {
    val navController: NavHostController =
        localNavController.current
    val viewModel: GamificationWebViewViewModel =
        hiltViewModel()
    // When Unity returns a result, the launcher calls the view model's profile refresh job.
    val unityLauncher =
        rememberUnityLauncherForActivityResult(viewModel::refreshGamificationProfileJob)

    WebViewCommonDestination(
        viewModel = viewModel,
        manageUrlPropagation = {
            viewModel.urlInterceptedJob(it)
            false
        },
    )
    FullScreenEffect()
    viewModel.manageUiEvents {
        when (it) {
            is GamificationWebViewViewModel.Event.OpenUnity -> {
                // The launch comes first, and then this web view is popped off the back stack.
                unityLauncher.launch(it.bundle)
                navController.popBackStack()
            }
            is GamificationWebViewViewModel.Event.Close -> {
                navController.popBackStack()
            }
        }
    }
}
