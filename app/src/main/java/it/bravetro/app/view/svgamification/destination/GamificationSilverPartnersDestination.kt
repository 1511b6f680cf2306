/*
 * Wires the silver partners list into navigation: the extension pushes the SilverBrands route with
 * no arguments, and the composable gets its Hilt view model and renders the screen with the state
 * that manageUiState supplies.
 */
package it.bravetro.app.view.svgamification.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.svgamification.screen.GamificationSilverPartnersScreen
import it.bravetro.app.view.svgamification.viewmodel.GamificationSilverPartnersViewModel

fun NavController.navigateToGamificationSilverPartners() {
    navigate(BravetroGraph.GamificationGraph.SilverBrands)
}

@Composable
fun GamificationSilverPartnersDestination() {
    val navigator = localNavController.current
    val viewModel = hiltViewModel<GamificationSilverPartnersViewModel>()
    viewModel.manageUiState {
        // Reports the url and its optional technology to the view model, then opens a web view
        // with default UrlInfo options, so showHeader is not set here as it is for gold partners.
        val onWebLinkClick = remember(viewModel, navigator) {
            { url: String, technology: String? ->
                viewModel.webLinkClickedJob(url, technology)
                navigator.navigateToWebView(UrlInfo(url = url))
            }
        }
        GamificationSilverPartnersScreen(
            state = it,
            onWebLinkClicked = onWebLinkClick,
        )
    }
}
