/*
 * Defines how to open the Coripet tutorial and the composable that shows it. The destination reads
 * the nav controller from the composition local and gets its view model from Hilt. It also keeps
 * one tracking helper for the life of the composition. It then renders TutorialScreen inside the
 * view model's manageUiState block, wiring every tutorial action to a back-stack pop.
 */
package it.bravetro.app.view.sustainability.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.tutorial.screen.TutorialAction
import it.bravetro.app.view.common.tutorial.screen.TutorialScreen
import it.bravetro.app.view.sustainability.tracking.CoripetTutorialTrackingHelper
import it.bravetro.app.view.sustainability.viewmodel.CoripetTutorialViewModel

/**
 * Pushes the tutorial route object as it stands, so the route carries no arguments.
 */
fun NavController.navigateToCoripetTutorial() = this.navigate(
    route = BravetroGraph.SustainabilityGraph.CoripetGraph.Tutorial,
)

@Composable
fun CoripetTutorialDestination() {
    val navController = localNavController.current
    val viewModel: CoripetTutorialViewModel = hiltViewModel()
    // remember keeps one helper across recompositions rather than building a fresh one on every
    // pass.
    val trackingHelper = remember { CoripetTutorialTrackingHelper() }
    viewModel.manageUiState { uiState ->
        TutorialScreen(
            state = uiState,
            helper = trackingHelper,
            // Every tutorial action leaves the screen
            onAction = remember<(TutorialAction) -> Unit>(navController) {
                {
                    navController.popBackStack()
                }
            },
        )
    }
}
