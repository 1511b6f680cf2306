/*
 * Provides the route and composable screen for a login migration flow. The screen connects a
 * RegistrationMigrationViewModel to navigation and opens a web view when the model asks. When the
 * web view reports a URL back, one of two account URLs triggers migration validation, which leads
 * home on success. Any other URL logs out and closes the screen.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.mobilepayment.view.rememberMobilePaymentAuthHelper
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.common.web.destination.interceptFromWebView
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.viewmodel.RegistrationMigrationViewModel
import it.bravetro.app.view.main.destination.navigateToHome

/**
 * Navigates to [BravetroGraph.LoginGraph.Migration].
 */
fun NavController.navigateToLoginMigration() {
    navigate(BravetroGraph.LoginGraph.Migration)
}

@Composable
fun LoginMigrationDestination() {
    val controller = localNavController.current
    val context = LocalContext.current
    val model = hiltViewModel<RegistrationMigrationViewModel>()
    val authHelper = rememberMobilePaymentAuthHelper()
    // A Close event pops this screen, and a WebView event opens the web view with the event's URL
    // and interceptor.
    model.manageUiEvents { event ->
        when (event) {
            is RegistrationMigrationViewModel.Redirect.Close -> controller.popBackStack()
            is RegistrationMigrationViewModel.Redirect.WebView -> controller.navigateToWebView(
                event.urlInfo,
                event.interceptor
            )
        }
    }
    controller.interceptFromWebView { _, urlChange ->
        // Nothing to handle without a hosting activity
        context.findClosestActivity() ?: return@interceptFromWebView
        when {
            // The match is exact apart from case, so an added path or query string falls through
            // to the logout branch.
            urlChange.isNotEmpty() && (urlChange.equals("https://account.example/it.html", ignoreCase = true)
                        || urlChange.equals("https://account.example/", ignoreCase = true)) -> {
                // Only an exception thrown by the call itself pops back instead of going home.
                kotlin.runCatching { model.performMigrationStateValidationJob() }.onSuccess { controller.navigateToHome() }.onFailure { controller.popBackStack() }
            }
            else -> {
                model.performLogoutResultJob(authHelper)
                controller.popBackStack()
            }
        }
    }
    // Both handlers ignore their arguments, so either state callback closes the screen.
    model.manageUiState(
        { _, _ -> controller.popBackStack() },
        onNavigate = { _, _ -> controller.popBackStack() }
    )
}
