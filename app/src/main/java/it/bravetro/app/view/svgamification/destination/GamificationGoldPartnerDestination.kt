/*
 * Wires the gold partner screen into navigation: the extension pushes the GoldBrand route carrying
 * the partner id, and the composable gets its Hilt view model, sets up its HeyBravetro redirection
 * handling and renders the screen with the state that manageUiState supplies. A web link click is
 * reported to the view model and then opens an in-app web view with a header, while an e-commerce
 * link click is reported and then handed to the view model to redirect.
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
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.svgamification.screen.GamificationGoldPartnerScreen
import it.bravetro.app.view.svgamification.viewmodel.GamificationPartnerViewModel
import timber.log.Timber

fun NavController.navigateToGamificationGoldPartner(partnerId: String) {
    navigate(BravetroGraph.GamificationGraph.GoldBrand(partnerId))
}

@Composable
fun GamificationGoldPartnerDestination() {
    val navigator = localNavController.current
    val viewModel = hiltViewModel<GamificationPartnerViewModel>()
    viewModel.manageHeyBravetroRedirection()
    viewModel.manageUiState {
        // Remembered per view model and navigator, so recompositions hand the screen the same
        // callback instead of a new lambda.
        val onWebLinkClick = remember(viewModel, navigator) {
            { url: String ->
                viewModel.webLinkClickedJob(url)
                navigator.navigateToWebView(UrlInfo(url = url, showHeader = true))
            }
        }
        // Keyed only on the view model, because this callback never touches the navigator.
        val onEcommerceLinkClick = remember<(String) -> Unit>(viewModel) {
            { url: String ->
                viewModel.eCommerceLinkClickedJob(url)
                Timber.d("Ecommerce Url: $url")
                viewModel.redirectToHeyBravetroJob(UrlInfo(url = url, showHeader = true))
            }
        }
        GamificationGoldPartnerScreen(
            state = it,
            onWebLinkClicked = onWebLinkClick,
            onEcommerceLinkClicked = onEcommerceLinkClick,
        )
    }
}
