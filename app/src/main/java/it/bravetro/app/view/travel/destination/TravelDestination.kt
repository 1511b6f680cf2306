/*
 * Connects the travel screen to navigation. An extension function navigates to the travel graph.
 * The composable gets the Hilt view model, turns its one-off events into navigation to a web view,
 * and draws the screen from the UI state. The screen's callbacks are remembered lambdas that start
 * view model jobs.
 */
package it.bravetro.app.view.travel.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.travel.TravelComposeViewModel
import it.bravetro.app.view.travel.TravelComposeViewModel.Event
import it.bravetro.app.view.travel.TravelScreen
import kotlinx.coroutines.CoroutineScope

fun NavController.navigateToTravel() {
    navigate(BravetroGraph.TravelGraph)
}

@Composable
fun TravelDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<TravelComposeViewModel>()

    // The handler is remembered per navController, so it is rebuilt only when the controller
    // changes. The only event handled, RedirectTravel, forwards its url info to the web view
    // destination.
    val onEvent: suspend CoroutineScope.(event: Event) -> Unit = remember(navController) {
        { event ->
            when (event) {
                is Event.RedirectTravel -> {
                    navController.navigateToWebView(event.urlInfo)
                }
            }
        }
    }
    viewModel.manageUiEvents(block = onEvent)

    viewModel.manageUiState {
        // The view model jobs are adapted to Unit-returning callbacks for the screen
        val onTabClick: (ComposePagerItem) -> Unit = remember<(ComposePagerItem) -> Unit>(viewModel) {
            { viewModel.tapOnTabJob(it) }
        }
        // The card and empty-list button callbacks both take a favorite flag and an optional url,
        // but they start different jobs.
        val onCardClick: (Boolean, String?) -> Unit = remember<(Boolean, String?) -> Unit>(viewModel) {
            { isFavorite, url -> viewModel.clickCardJob(isFavorite, url) }
        }
        val onDeleteFavorite: (String) -> Unit = remember<(String) -> Unit>(viewModel) {
            { viewModel.deleteTravelFavoriteJob(it) }
        }
        val onButtonClick: (Boolean, String?) -> Unit = remember<(Boolean, String?) -> Unit>(viewModel) {
            { isFavorite, url -> viewModel.clickButtonJob(isFavorite, url) }
        }

        // When the state is null, the block returns before the screen is composed, so nothing is
        // drawn. The heart click is wired to deleting a favorite.
        TravelScreen(
            state = it ?: return@manageUiState,
            onTabClick = onTabClick,
            onCardClick = onCardClick,
            onHeartClick = onDeleteFavorite,
            onEmptyListButtonClick = onButtonClick
        )
    }
}
