/*
 * Shows the couponing tutorial as a full-screen tutorial. The extension function opens it by
 * navigating to its graph route. The destination gets its view model through Hilt and draws the
 * screen from that view model's UI state.
 */
package it.bravetro.app.view.couponing.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.tutorial.screen.TutorialFullScreen
import it.bravetro.app.view.couponing.tracking.CouponingTutorialActivityTrackingHelper
import it.bravetro.app.view.couponing.viewmodel.CouponTutorialViewModel

fun NavController.navigateToCouponingTutorial() = navigate(BravetroGraph.CouponingGraph.Tutorial)

@Composable
fun CouponTutorialDestination() {
    val navController = localNavController.current
    // A null state returns early, so nothing is drawn. The tracking helper is kept across
    // recompositions. The back-pop callback is rebuilt only when the nav controller changes, so
    // every tutorial action leaves the screen.
    hiltViewModel<CouponTutorialViewModel>().manageUiState { uiState ->
        TutorialFullScreen(
            state = uiState ?: return@manageUiState,
            trackingHelper = remember { CouponingTutorialActivityTrackingHelper() },
            onAction = remember(navController) { { navController.popBackStack() } }
        )
    }
}
