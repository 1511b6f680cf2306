/*
 * Shows the screen for a failed registration: an extension opens the registration graph's Failure
 * route, and the composable draws an operation-result screen from view model state, whose bottom
 * button leads to login.
 */
package it.bravetro.app.view.registration.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.registration.viewmodel.RegistrationFailedViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreen
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState

/**
 * The caller's builder goes through navOptions, so the default empty builder navigates with
 * default options.
 */
fun NavController.navigateToRegistrationFailed(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(BravetroGraph.RegistrationGraph.Failure, navOptions(builder))
}

@Composable
fun RegistrationFailedDestination() {
    val navController = localNavController.current
    val model = hiltViewModel<RegistrationFailedViewModel>()

    // A disabled handler does not take back presses, so normal back behavior applies.
    BackHandler(enabled = false, onBack = {})

    model.manageUiState { state: OperationResultScreenUIState ->
        OperationResultScreen(
            state = state,
            onBottomButtonClick = remember(navController) {
                { navController.navigateToLogin { flushBackStack() } }
            }
        )
    }
}
