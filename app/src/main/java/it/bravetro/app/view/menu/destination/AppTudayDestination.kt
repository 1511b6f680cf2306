/*
 * Navigates to the AppTuday route and renders its screen. The destination gets a Hilt view model,
 * tracks the page through UnitEffect, and draws SelfShoppingScreen from the view model's UI state,
 * sending each CTA both to the web view and to tracking.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.menu.screen.SelfShoppingScreen
import it.bravetro.app.view.menu.viewmodel.AppTudayViewModel

fun NavController.navigateToAppTuday() {
    navigate(BravetroGraph.ProfileGraph.MenuServicesGraph.AppTuday)
}

@Composable
fun AppTudayDestination() {
    val viewModel = hiltViewModel<AppTudayViewModel>()
    // The tracking helper is read from the view model, unlike the services destination, which
    // remembers its own instance.
    val trackingHelper = viewModel.trackingHelper
    val navController = localNavController.current

    UnitEffect { trackingHelper.pageAppTuday() }

    // While the UI state is null, nothing is drawn, because the return leaves the manageUiState
    // lambda before SelfShoppingScreen is called.
    with(viewModel) {
        // A CTA tap opens its redirection URL in the web view with isOutdoor set, then sends the
        // CTA tracking with the same URL.
        manageUiState { uiState ->
            SelfShoppingScreen(
                state = uiState ?: return@manageUiState,
                onAction = {
                    navController.navigateToWebView(
                        UrlInfo(
                            url = it.uriRedirection,
                            isExternal = true,
                        ),
                    )
                    trackingHelper.actionCTAGoToApp(it.uriRedirection)
                },
            )
        }
    }
}
