/*
 * Shows the result screen after a social account's email is confirmed. The back press and the
 * bottom button both call redirectToNextJob, and the view model answers with a Redirect event. The
 * handler then goes home for Main, or to login with a cleared back stack for Login.
 */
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

    // Back is not blocked here. It takes the same path as the bottom button, so leaving goes
    // through the view model's redirect choice.
    BackHandler {
        viewModel.redirectToNextJob()
    }

    viewModel.manageUiEvents(block = {
        when (it) {
            is SocialAssociationEmailConfirmedViewModel.Redirect.Main -> {
                navController.navigateToHome()
            }

            is SocialAssociationEmailConfirmedViewModel.Redirect.Login -> {
                // flushBackStack clears the back stack for this move.
                navController.navigateToLogin { flushBackStack() }
            }
        }
    })

    viewModel.manageUiState(content = {
        OperationResultScreen(state = it, onBottomButtonClick = { viewModel.redirectToNextJob() })
    })
}
