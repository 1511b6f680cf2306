/*
 * Wires the change-password screen into navigation. A NavController extension pushes the
 * ChangePassword graph route. The composable destination gets a Hilt ChangePasswordViewModel and
 * renders ChangePasswordScreen from its UI state and text fields. It also routes edits and clicks
 * back to view-model methods. An onOkPressed callback with the password-updated request code pops
 * this destination, and an OpenWebview event opens a web view.
 */
package it.bravetro.app.view.profile.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.profile.screen.ChangePasswordScreen
import it.bravetro.app.view.profile.viewmodel.ChangePasswordViewModel

/**
 * Callers can pass NavOptionsBuilder settings such as popUpTo or launchSingleTop; by default none
 * are applied.
 */
fun NavController.navigateToChangePassword(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(BravetroGraph.ChangePassword, builder)
}

@Composable
fun ChangePasswordDestination() {
    val navController = localNavController.current
    val viewModel: ChangePasswordViewModel = hiltViewModel()
    // Any other request code is ignored, but the lambda still returns true for every code.
    viewModel.manageUiState(onOkPressed = { requestCode, extras ->
        when(requestCode) {
            ChangePasswordViewModel.REQ_CODE_PASSWORD_UPDATED -> {
                navController.popBackStack()
            }
        }
        true
    }) { state ->
        val currentPasswordText = viewModel.currentPasswordText
        val newPasswordText = viewModel.newPasswordText
        val newPasswordConfirmText = viewModel.newPasswordConfirmText
        val currentPasswordInteractionSource =
            viewModel.currentPasswordInteractionSource
        val newPasswordInteractionSource =
            viewModel.newPasswordInteractionSource
        val newPasswordConfirmInteractionSource =
            viewModel.newPasswordConfirmInteractionSource
        // Text values and interaction sources come from the view model, and edits and clicks go
        // back through its function references.
        ChangePasswordScreen(
            state = state,
            currentPasswordInteractionSource = currentPasswordInteractionSource,
            passwordInteractionSource = newPasswordInteractionSource,
            passwordConfirmInteractionSource = newPasswordConfirmInteractionSource,
            currentPasswordText = currentPasswordText,
            passwordText = newPasswordText,
            passwordConfirmText = newPasswordConfirmText,
            currentPasswordTextUpdated = viewModel::currentPasswordTextUpdated,
            passwordTextUpdated = viewModel::passwordTextUpdated,
            passwordConfirmTextUpdated = viewModel::passwordConfirmTextUpdated,
            saveClicked = viewModel::onSaveClickedJob,
            recoveryPasswordClicked = viewModel::recoveryPasswordJob
        )
    }
    // OpenWebview forwards its URL info and interceptor helper unchanged to the web view route.
    viewModel.manageUiEvents { event ->
        when (event) {
            is ChangePasswordViewModel.Event.OpenWebview -> navController.navigateToWebView(event.urlInfo, event.interceptorHelper)
        }
    }
}
