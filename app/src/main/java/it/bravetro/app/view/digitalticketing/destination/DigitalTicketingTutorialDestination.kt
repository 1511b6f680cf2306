/*
 * Shows the digital ticketing tutorial full screen. The navigation extension pushes the graph's
 * Tutorial route. The destination takes its view model from Hilt and draws the tutorial from the
 * ui state that manageUiState passes to its content lambda.
 */
package it.bravetro.app.view.digitalticketing.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.tutorial.screen.TutorialFullScreen
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingTutorialViewModel
import it.bravetro.app.view.digitalticketingdesks.trackings.DigitalTicketingDesksQRCodeTutorialActivityTrackingHelper

fun NavController.navigateToDigitalTicketingTutorial() {
    this.navigate(BravetroGraph.DigitalTicketingGraph.Tutorial)
}

@Composable
fun DigitalTicketingTutorialDestination() {
    // The navController is read here, outside the content lambda, so that onAction can capture it.
    val navController = localNavController.current
    val viewModel: DigitalTicketingTutorialViewModel = hiltViewModel()
    // Any tutorial action pops the back stack and returns to the previous screen. The tracking
    // helper is remembered, so it is kept across recompositions.
    viewModel.manageUiState { uiState ->
        TutorialFullScreen(
            state = uiState,
            trackingHelper = remember { DigitalTicketingDesksQRCodeTutorialActivityTrackingHelper() },
            onAction = { navController.popBackStack() },
        )
    }
}
