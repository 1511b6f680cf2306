/*
 * Shows the password recovery screen, which has no UI of its own and only turns each redirect
 * event from its view model into navigation. A native redirect opens the change-password screen
 * over home. A web redirect resets the stack to login and then opens the web view. A main redirect
 * simply goes home.
 */
package it.bravetro.app.view.passwordrecovery.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.popUpToHome
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.passwordrecovery.viewmodel.PasswordRecoveryViewModel
import it.bravetro.app.view.profile.destination.navigateToChangePassword

@Composable
internal fun PasswordRecoveryDestination() {
    val navController = localNavController.current

    val viewmodel = hiltViewModel<PasswordRecoveryViewModel>()

    viewmodel.manageUiState()
    // Each Redirect emitted by the view model is routed here, and the when must cover every
    // subtype of the sealed interface.
    viewmodel.manageUiEvents { event ->
        when (event) {
            is PasswordRecoveryViewModel.Redirect.Native -> {
                // Home is pushed first so that popUpToHome on the next call leaves the stack as
                // home then change password, and back returns to home.
                navController.navigateToHome()
                navController.navigateToChangePassword {
                    popUpToHome()
                }
            }

            is PasswordRecoveryViewModel.Redirect.WebView -> {
                // Login replaces the whole back stack before the web view is pushed, so leaving
                // the web view lands on login rather than on this screen.
                navController.navigateToLogin {
                    flushBackStack()
                }
                navController.navigateToWebView(event.urlInfo, event.interceptor as IUrlInterceptorHelper?)
            }

            is PasswordRecoveryViewModel.Redirect.Main -> {
                navController.navigateToHome()
            }
        }
    }
}
