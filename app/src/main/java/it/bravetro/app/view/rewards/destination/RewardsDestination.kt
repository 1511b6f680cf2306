/*
 * Connects the rewards screen to its view model and to navigation. UI state from the view model is
 * drawn by RewardsScreen, and toolbar and card taps go to the nav controller or the view model.
 * Navigation events from the view model open either an in-app deep link or the web view.
 */
package it.bravetro.app.view.rewards.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.couponing.destination.navigateToCouponing
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.rewards.screen.RewardsScreen
import it.bravetro.app.view.rewards.viewmodel.RewardsViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import kotlinx.coroutines.CoroutineScope

@Composable
fun RewardsDestination() {
    val navController = localNavController.current
    val viewModel: RewardsViewModel = hiltViewModel()
    viewModel.manageUiState { state ->
        val onToolbarActionPress = remember(navController) {
            // Only the coupons button id navigates; any other toolbar id matches no branch and is
            // ignored.
            CustomToolbar.ToolbarAction { id ->
                when (id) {
                    "top_bar_action_id_coupons_button" -> navController.navigateToCouponing()
                }
            }
        }
        // Remembered per view model so recompositions pass the same callback instance; a card tap
        // forwards its id to cardClickedJob.
        val onRewardClick: (String) -> Unit = remember(viewModel) {
            { id -> viewModel.cardClickedJob(id) }
        }
        // While state is null the lambda returns early, so nothing is drawn.
        RewardsScreen(
            state = state ?: return@manageUiState,
            onTopBarAction = onToolbarActionPress,
            cardClicked = onRewardClick,
        )
    }

    // Keyed on navController so the handler is rebuilt only when the controller changes.
    val manageEvent: suspend (CoroutineScope, RewardsViewModel.Event) -> Unit = remember(navController) {
        manageUiEvent@{ coroutineScope: CoroutineScope, event: RewardsViewModel.Event ->
            when (event) {
                is RewardsViewModel.Event.Navigate -> {
                    // Deep links known to the graph are handled in-app, anything else opens in the web view
                    if (navController.graph.hasDeepLink(event.uri)) {
                        navController.navigate(event.uri)
                    } else {
                        navController.navigateToWebView(UrlInfo(url = event.uri.toString()))
                    }
                }
            }
        }
    }

    viewModel.manageUiEvents(block = manageEvent)
    viewModel.manageHeyBravetroRedirection()
}
