/*
 * Registers the geolocation permission request route with the navigation graph and draws the
 * screen shown there. The composable takes the navigation controller and context from the
 * composition, gets a Hilt view model and initializes it for the geolocation setting. It then
 * renders PermissionRequestScreen through manageUiState, linking each user action to tracking,
 * back navigation, the app settings intent or a web view.
 */
package it.bravetro.app.view.settings.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.settings.screen.PermissionRequestScreen
import it.bravetro.app.view.settings.tracking.SettingsScreenTrackingHelper
import it.bravetro.app.view.settings.viewmodel.PermissionRequestScreenViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

fun NavController.navigateToSettingsGeolocationPermissionRequest() {
    navigate(BravetroGraph.ProfileGraph.SettingsGraph.GeolocationPermissionRequest)
}

@Composable
fun SettingsGeolocationPermissionRequestDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    // hiltViewModel is scoped to the current navigation entry, so the same instance survives
    // recompositions while this route stays on the back stack.
    val viewModel: PermissionRequestScreenViewModel = hiltViewModel()
    // remember keeps one tracking helper across recompositions instead of building a new one each
    // time.
    val trackingHelper = remember { SettingsScreenTrackingHelper() }

    // The entry point is passed so the view model knows this request comes from the geolocation
    // setting.
    UnitEffect { viewModel.init(PermissionRequestScreenViewModel.FROM.SETTINGS_GEOLOCATION) }

    // The first button only records tracking and stays here, while the second records the refusal
    // and then leaves the screen.
    viewModel.manageUiState { settings ->
        PermissionRequestScreen(
            state = settings,
            onFirstButtonClick = { trackingHelper.trackAction_ToggleGeoSetting() },
            onSecondButtonClick = {
                trackingHelper.trackAction_NOToggleGeoSetting()
                navController.popBackStack()
            },
            onBackClick = navController::popBackStack,
            onSettings = { ExternalIntentUtils.openAppSettings(context) },
            onPrivacyClick = { navController.navigateToWebView(it) },
        )
    }
}
