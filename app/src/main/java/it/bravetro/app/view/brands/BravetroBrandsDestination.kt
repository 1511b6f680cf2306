/*
 * Provides a navigation helper for the brands route and the composable that shows that route,
 * wiring a Hilt view model, an analytics tracker and the screen's UI state together. When the
 * composable first enters composition it records a page view once, then lets the view model handle
 * its redirection logic. It draws the screen only while the view model has a non-null state. A
 * brand tap is tracked and then opens a web view. A buy-online tap, or any URL intercepted back
 * from the web view, goes to the view model's redirect job.
 */
package it.bravetro.app.view.brands

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.brands.states.BravetroBrandsState
import it.bravetro.app.view.common.web.destination.interceptFromWebView
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection

fun NavController.navigateToBravetroBrands() {
    navigate(BravetroGraph.ProfileGraph.Brands)
}

@Composable
fun BravetroBrandsDestination() {

    val navController = localNavController.current

    val viewModel: BravetroBrandsViewModel = hiltViewModel()

    val scope = rememberCoroutineScope()
    // The tracker is remembered so every recomposition reuses one instance, and its analytics jobs
    // run on the composition-bound scope, which is cancelled when the destination leaves
    // composition.
    val trackingManager = remember {
        BravetroBrandsTrackingManager(scope)
    }

    // Keying the effect on Unit makes the page view fire once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        trackingManager.paginaIMarchiBravetro(null)
    }

    viewModel.manageHeyBravetroRedirection()

    // The action callback is remembered against the tracker, nav controller and view model, so the
    // screen gets the same lambda instance unless one of those three changes.
    viewModel.manageUiState { state: BravetroBrandsState? ->
        val onAction = remember<(BravetroBrandsAction) -> Unit>(trackingManager, navController, viewModel) {
            { action: BravetroBrandsAction ->
                when (action) {
                    is BravetroBrandsAction.Brand -> {
                        // Tracking is launched before navigating, and the URL is passed through
                        // orEmpty because the tracker only accepts a non-null String.
                        trackingManager.tapSuCTAFreccia(
                            action.urlInfo.url.orEmpty(),
                            action.nomeMarchio,
                        )

                        navController.navigateToWebView(
                            action.urlInfo,
                            action.closeUrlInterceptorHelper
                        )
                    }

                    is BravetroBrandsAction.BuyOnline -> {
                        trackingManager.tapSuCTAAcquistaOnline(
                            action.urlInfo.url.orEmpty(),
                            action.nomeMarchio
                        )

                        viewModel.redirectToHeyBravetroJob(action.urlInfo)
                    }
                }
            }
        }

        // A null state returns early from the lambda, so nothing is drawn until the view model
        // publishes one.
        BravetroBrandsScreen(
            state ?: return@manageUiState,
            onAction,
        )
    }

    // The intercepted URL is wrapped in a UrlInfo with only the url set, so it takes the same
    // redirect path as a buy-online tap.
    navController.interceptFromWebView { _, url ->
        viewModel.redirectToHeyBravetroJob(
            UrlInfo(
                url = url
            )
        )
    }
}
