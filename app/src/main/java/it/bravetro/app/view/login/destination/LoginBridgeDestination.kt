/*
 * Shows the login bridge screen and routes what happens on it. The destination takes its
 * NavController from a composition local and its view model from Hilt, then wires three flows:
 * view model events become navigation calls, a page-view tracking call runs inside UnitEffect, and
 * each screen action fires its tracking call before acting. Manual login is the only action handed
 * to the view model rather than to the NavController. The view model's two events are the only way
 * this screen reaches biometric or manual login.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.login.screen.LoginBridgeAction
import it.bravetro.app.view.login.screen.LoginBridgeScreen
import it.bravetro.app.view.login.tracking.LoginBridgeTrackingHelper
import it.bravetro.app.view.login.viewmodel.LoginBridgeViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistration

/**
 * With the default empty builder, navOptions yields default options, so the login graph is pushed
 * on top of the current back stack without popping anything.
 */
fun NavController.navigateToLogin(builder: NavOptionsBuilder.() -> Unit = {}) = this.navigate(
    route = BravetroGraph.LoginGraph,
    navOptions = navOptions(builder)
)

@Composable
fun LoginBridgeDestination() {
    val navController = localNavController.current
    // hiltViewModel scopes the view model to the current back stack entry, so the same instance is
    // returned across recompositions of this destination.
    val viewModel = hiltViewModel<LoginBridgeViewModel>()

    // GENERAL
    val trackingHelper = remember { LoginBridgeTrackingHelper() }

    // EVENTS
    viewModel.manageUiEvents { event ->
        when (event) {
            // NAVIGATION
            is LoginBridgeViewModel.Event.NavigateToBiometricLogin -> navController.navigateToLoginBiometric()
            is LoginBridgeViewModel.Event.NavigateToManualLogin -> navController.navigateToLoginManual()
        }
    }

    // TRACKING
    UnitEffect { trackingHelper.statePage() }

    // SCREEN
    viewModel.manageUiState { state ->
        LoginBridgeScreen(
            state = state,
            onAction = { action ->
                when (action) {
                    // MANUAL LOGIN
                    is LoginBridgeAction.LogIn -> {
                        trackingHelper.tapCTALogin()
                        // The tap is tracked before the job starts, so it is recorded whatever the
                        // login job then does.
                        viewModel.loginClickedJob()
                    }
                    // ENTER AS GUEST
                    is LoginBridgeAction.LogInGuest -> {
                        trackingHelper.tapLINKEnterAsGuest()
                        // Guest entry bypasses the view model and goes straight to the guest store
                        // locator.
                        navController.navigateToGuestStoreLocator()
                    }
                    // REGISTRATION
                    is LoginBridgeAction.SignIn -> {
                        trackingHelper.tapCTASignin()
                        navController.navigateToRegistration()
                    }
                    // SOCIAL LOGIN - FACEBOOK
                    is LoginBridgeAction.LogInFacebook -> {
                        trackingHelper.tapCTAFacebookSignin()
                        navController.navigateToLoginFacebook()
                    }
                    // SOCIAL LOGIN - GOOGLE
                    is LoginBridgeAction.LogInGoogle -> {
                        trackingHelper.tapCTAGoogleSignin()
                        navController.navigateToLoginGoogle()
                    }
                    // CONTACT US
                    is LoginBridgeAction.ContactUs -> {
                        trackingHelper.tapLINKContactUs()
                        // As in the other branches, tracking is called first and navigation
                        // second.
                        navController.navigateToContactUs()
                    }
                }
            }
        )
    }
}
