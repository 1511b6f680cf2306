/*
 * Shows the add-card-plus tutorial and leaves it for step 1. The NavController extension pushes
 * the tutorial route. The composable takes the nav controller from composition, a Hilt view model
 * and a remembered tracking helper, then draws TutorialScreen with the view model's state.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusTutorialStateTrackingHelper
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusTutorialViewModel
import it.bravetro.app.view.common.tutorial.screen.TutorialAction
import it.bravetro.app.view.common.tutorial.screen.TutorialScreen

fun NavController.navigateToAddCardPlusTutorial() {
    navigate(BravetroGraph.AddCardPlusGraph.Tutorial)
}

@Composable
fun AddCardPlusTutorialDestination() {
    val navController = localNavController.current

    // hiltViewModel scopes the view model to the current back-stack entry.
    val viewModel: AddCardPlusTutorialViewModel = hiltViewModel()
    // remember keeps one helper instance across recompositions instead of creating a new one on
    // each redraw.
    val stateTrackingHelper = remember { AddCardPlusTutorialStateTrackingHelper() }

    viewModel.manageUiState { state ->
        TutorialScreen(
            state = state,
            helper = stateTrackingHelper,
            onAction = remember(navController) {
                // Any tutorial action leads to step 1, removing the tutorial from the back stack
                { _: TutorialAction ->
                    navController.navigateToAddCardPlusStep1 {
                        // Without inclusive, only the entries above the tutorial would be popped
                        // and the tutorial entry itself would stay.
                        popUpTo<BravetroGraph.AddCardPlusGraph.Tutorial>() {
                            inclusive = true
                        }
                    }
                }
            }
        )
    }
}
