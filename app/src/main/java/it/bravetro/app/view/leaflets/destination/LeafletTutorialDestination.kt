/*
 * Provides the route to the leaflet tutorial and a composable that shows it full screen, where
 * every tutorial action just pops back.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.tutorial.screen.TutorialAction
import it.bravetro.app.view.common.tutorial.screen.TutorialFullScreen
import it.bravetro.app.view.leaflets.trackings.LeafletDetailTutorialActivityTrackingHelper
import it.bravetro.app.view.leaflets.viewmodel.LeafletTutorialViewModel

/**
 * Pushes the leaflet graph's Tutorial route onto this controller's back stack.
 */
fun NavController.navigateToLeafletTutorial() =
    navigate(BravetroGraph.LeafletGraph.Tutorial)

@Composable
fun LeafletTutorialDestination() {
    // Read from a composition local, so this must run where a NavController is provided.
    val navController = localNavController.current
    val tutorialViewModel = hiltViewModel<LeafletTutorialViewModel>()
    // remember keeps one tracking helper across recompositions instead of building a new one each
    // time.
    val trackingHelper = remember { LeafletDetailTutorialActivityTrackingHelper() }
    // A null state draws nothing; the action callback is rebuilt only when navController changes,
    // and any action kind pops back.
    tutorialViewModel.manageUiState { uiState ->
        TutorialFullScreen(
            state = uiState ?: return@manageUiState,
            trackingHelper = trackingHelper,
            onAction = remember<(TutorialAction) -> Unit>(navController) {
                { _: TutorialAction ->
                    navController.popBackStack()
                }
            }
        )
    }
}
