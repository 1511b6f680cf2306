/*
 * Provides navigation to the BravetroPay tutorial route and its Compose destination. The
 * destination gets its view model from Hilt, builds a tracking helper from the current user, and
 * shows the shared tutorial screen, which returns to the previous screen on any action.
 */
package it.bravetro.app.view.mobilepayment.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.tutorial.screen.TutorialScreen
import it.bravetro.app.view.mobilepayment.trackings.MobilePaymentTutorialFragmentTrackingManager
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayTutorialViewModel

fun NavController.navigateToBravetroPayTutorial() {
    navigate(BravetroGraph.BravetroPayGraph.Tutorial)
}

@Composable
fun BravetroPayTutorialDestination() {
    val navController = localNavController.current

    val viewModel = hiltViewModel<BravetroPayTutorialViewModel>()

    viewModel.manageUiState { uiState ->

        val trackingHelper = uiState.user?.run {
            MobilePaymentTutorialFragmentTrackingManager(this)
        }

        TutorialScreen(
            state = uiState.tutorialState,
            helper = trackingHelper,
            onAction = { action ->
                navController.navigateUp()
            }
        )
    }
}
