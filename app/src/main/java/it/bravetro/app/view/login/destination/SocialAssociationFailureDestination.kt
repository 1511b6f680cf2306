/*
 * Declares the route helper and the Compose screen for a failed social association. The screen
 * gets its view model from the given back stack entry and collects its failure state. It shows
 * that state through manageUiState, and its only way out is a button that navigates to login.
 */
package it.bravetro.app.view.login.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.navigation.socialAssociationViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreen

/**
 * The builder defaults to an empty lambda, so callers can add navigation options or leave them
 * out.
 */
fun NavController.navigateToSocialAssociationFailure(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(
        route = BravetroGraph.LoginGraph.SocialAssociationGraph.Failure,
        navOptions = navOptions(optionsBuilder = builder),
    )
}

@Composable
fun SocialAssociationFailureDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    val socialAssociationViewModel = socialAssociationViewModel(navBackStackEntry)

    // Swallow back presses on this screen
    BackHandler {}

    // Collection stops while the lifecycle is below STARTED, so the screen does not update in the
    // background.
    val failureDataUiState by socialAssociationViewModel.failureUiState.collectAsStateWithLifecycle()

    socialAssociationViewModel.manageUiState(
        content = { _ ->
            val onContinue = remember(navController) {
                {
                    navController.navigateToLogin {
                        // The back stack is flushed through the login navigation's options
                        // builder, and the button is the only exit because back presses are
                        // swallowed.
                        flushBackStack()
                    }
                }
            }
            OperationResultScreen(
                state = failureDataUiState,
                onBottomButtonClick = onContinue,
            )
        },
    )
}
