package it.bravetro.app.view.spaceanniversary

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView

@Composable
fun SpaceAnniversaryDestination() {
    val controller = localNavController.current
    val viewModel = hiltViewModel<SpaceAnniversaryViewModel>()
    viewModel.manageUiState()
    viewModel.manageUiEvents { event ->
        when (event) {
            is SpaceAnniversaryViewModel.Event.Redirect -> {
                // The stack is trimmed to Home before the web view is opened, so the web view stays
                // on it; false keeps Home itself on the stack.
                controller.popBackStack(BravetroGraph.HomeGraph.Home, false)
                controller.navigateToWebView(event.urlInfo)
            }

            is SpaceAnniversaryViewModel.Event.Back -> controller.navigateUp()
        }
    }
}
