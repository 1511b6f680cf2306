package it.bravetro.app.view.login.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.viewmodel.SocialAssociationEmailConfirmedViewModel
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.resultscreen.OperationResultScreen

/**
 * Social association email confirmed
 */
@Composable
internal fun SocialAssociationEmailConfirmedDestination() {
    val navController = localNavController.current
    val navContext = LocalContext.current

    val viewModel: SocialAssociationEmailConfirmedViewModel = hiltViewModel()

    // Back does the same as the primary action, so both paths lead to the view model's redirect
    // event rather than popping this screen.
    BackHandler {
        viewModel.redirectToNextJob()
    }

    // Navigation happens only when the view model emits a Redirect: Main goes home, Login goes to
    // login.
    viewModel.manageUiEvents(onUiEvent = {
        when (it) {
            is SocialAssociationEmailConfirmedViewModel.Redirect.Main -> {
                navigateToHome(navController = navController)
            }

            is SocialAssociationEmailConfirmedViewModel.Redirect.Login -> {
                // The options builder is passed to flushBackStack, which sets how the back stack
                // is handled for this move.
                navigateToLogin(
                    navController = navController
                ) { flushBackStack(builder = it) }
            }
        }
    })

    viewModel.manageUiState(onSuccess = {
        OperationResultScreen(result = it, primaryAction = { viewModel.redirectToNextJob() })
    })
}
