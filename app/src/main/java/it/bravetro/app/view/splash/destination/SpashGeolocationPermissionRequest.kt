/*
 * Shows the splash step that asks for geolocation permission and decides where the user goes next.
 * The extension navigates to this route, and the composable gets a Hilt view model, starts it with
 * the splash geolocation origin, and draws the permission screen from its UI state. Back, the
 * second button and success all lead to the login with the back stack flushed, while settings and
 * privacy open outside this step.
 */
package it.bravetro.app.view.splash.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.settings.screen.PermissionRequestScreen
import it.bravetro.app.view.settings.viewmodel.PermissionRequestScreenViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

fun NavController.navigateToSplashGeolocationPermissionRequest(
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // The builder is turned into NavOptions, so the empty default gives a plain navigation.
    navigate(BravetroGraph.SplashGraph.GeolocationPermissionRequest, navOptions(builder))
}

@Composable
fun SplashGeolocationPermissionRequestDestination(
) {
    val navController = localNavController.current
    val context = LocalContext.current
    val viewModel = hiltViewModel<PermissionRequestScreenViewModel>()

    UnitEffect {
        viewModel.init(PermissionRequestScreenViewModel.FROM.SPLASH_GEOLOCATION)
    }

    // Back moves forward to the login instead of popping, so the user cannot return into the
    // splash flow.
    BackHandler(onBack = navController::navigateAhead)

    viewModel.manageUiState { uiState ->
        PermissionRequestScreen(
            state = uiState,
            onSecondButtonClick = navController::navigateAhead,
            onSuccess = navController::navigateAhead,
            onSettings = { ExternalIntentUtils.openAppSettings(context) },
            onPrivacyClick = { url -> navController.navigateToWebView(url) }
        )
    }
}

// Goes on to the login, clearing the back stack.
private fun NavController.navigateAhead() = navigateToLogin {
    // Flushing leaves no splash entries under the login.
    flushBackStack()
}
