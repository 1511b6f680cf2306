/*
 * Wires the agreements step of the no-shop login flow into navigation: an extension pushes the
 * Agreements route carrying an anacanId, and the destination gets its Hilt view model, routes UI
 * events to home and renders the screen from the view model's state, forwarding button and
 * agreement actions back to it.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.screen.LoginNoShopAgreementsScreen
import it.bravetro.app.view.login.viewmodel.LoginNoShopAgreementsViewModel
import it.bravetro.app.view.main.destination.navigateToHome

/**
 * The anacanId travels inside the typed route object rather than as a separately built string.
 */
fun NavController.navigateToLoginNoStoreAgreements(anacanId: String) {
    navigate(route = BravetroGraph.LoginGraph.NoShopGraph.Agreements(anacanId = anacanId))
}

@Composable
fun LoginNoShopAgreementsDestination() {
    val navController = localNavController.current

    val viewModel: LoginNoShopAgreementsViewModel = hiltViewModel()

    // Every UI event leads to the home screen
    viewModel.manageUiEvents { _ ->
        navController.navigateToHome()
    }

    viewModel.manageUiState { uiState ->
        LoginNoShopAgreementsScreen(
            state = uiState,
            onButton = { viewModel.agreementsBottomButtonClickedJob() },
            onAgreementsAction = viewModel::handleAgreementsAction
        )
    }
}
