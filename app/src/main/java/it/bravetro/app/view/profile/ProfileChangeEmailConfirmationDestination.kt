/*
 * Shows the result screen after an email change and routes the user onward. The back gesture and
 * the screen's bottom button both call redirectToNextJob. The view model then emits a Redirect
 * event: Main opens home, and Login opens login after clearing the back stack.
 */
package it.bravetro.app.view.profile

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.resultscreen.OperationResultScreen

@Composable
fun ProfileChangeEmailConfirmationDestination() {
    val controller = localNavController.current
    val context = LocalContext.current
    val viewModel: ProfileChangeEmailConfirmationViewModel = hiltViewModel()
    // Back is intercepted so that leaving by gesture takes the same redirect path as the button.
    BackHandler {
        viewModel.redirectToNextJob()
    }
    viewModel.manageUiEvents {
        @Suppress("UNUSED_EXPRESSION")
        when (it) {
            is ProfileChangeEmailConfirmationViewModel.Redirect.Main -> controller.navigateToHome()
            is ProfileChangeEmailConfirmationViewModel.Redirect.Login -> controller.navigateToLogin(
                builder = { flushBackStack() }
            )
        }
    }
    viewModel.manageUiState {
        OperationResultScreen(
            state = it,
            onBottomButtonClick = viewModel::redirectToNextJob,
        )
    }
}
