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
                controller.navigateToWebView(event.urlInfo)
                // The stack is trimmed to Home only after the web view is opened; false keeps Home
                // itself on the stack.
                controller.popBackStack(BravetroGraph.HomeGraph.Home, false)
            }

            is SpaceAnniversaryViewModel.Event.Back -> controller.navigateUp()
        }
    }
}
