/*
 * Wires the biometric login screen into navigation: a composable takes its view model from Hilt,
 * renders the UI state and turns each screen action into navigation or a tracking event. A local
 * flag shows or hides a biometric decrypt bottom sheet. On success the decrypted token goes to the
 * view model, and on error the screen is popped and manual login opened.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.biometric.BiometricDecryptBottomSheet
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.login.abstracts.LoginBiometricRedirect
import it.bravetro.app.view.login.abstracts.LoginRedirect
import it.bravetro.app.view.login.abstracts.manageLoginRedirect
import it.bravetro.app.view.login.screen.LoginBiometricAction
import it.bravetro.app.view.login.screen.LoginBiometricScreen
import it.bravetro.app.view.login.viewmodel.LoginBiometricViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistration

/**
 * Pushes the biometric route of the login graph onto the caller's back stack.
 */
fun NavController.navigateToLoginBiometric() {
    navigate(BravetroGraph.LoginGraph.Biometric)
}

@Composable
fun LoginBiometricDestination() {
    // The controller is read from a composition local, so this composable must run where that
    // local is provided.
    val navController: NavHostController = localNavController.current

    val loginBiometricViewModel: LoginBiometricViewModel = hiltViewModel()
    val loginBiometricTrackingHelper = loginBiometricViewModel.trackingHelper

    // Kept with remember, so the flag survives recomposition but resets when the composition is
    // recreated.
    var isBiometricBottomSheetVisible by remember {
        mutableStateOf(false)
    }

    // Opens manual login, keeping the login bridge on the back stack
    fun redirectToManual() {
        navController.navigateToLoginManual {
            // With inclusive false, entries above Bridge are popped but Bridge stays, so back from
            // manual login lands on it.
            popUpTo<BravetroGraph.LoginGraph.Bridge> {
                inclusive = false
            }
        }
    }

    // Receives only redirects the shared handler leaves unmanaged; any type other than Manual is
    // ignored here.
    loginBiometricViewModel.manageLoginRedirect(
        onNotManaged = remember(navController) {
            { redirect: LoginRedirect ->
                if (redirect is LoginBiometricRedirect.Manual) {
                    redirectToManual()
                }
            }
        }
    )

    UnitEffect {
        loginBiometricTrackingHelper.paginaFormLoginAccessoRapido(null)
    }

    loginBiometricViewModel.manageUiState { uiState ->
        LoginBiometricScreen(
            state = uiState,
            onAction = remember(navController, loginBiometricTrackingHelper) {
                {  action: LoginBiometricAction ->
                    when (action) {
                        is LoginBiometricAction.Back -> {
                            navController.popBackStack()
                        }
                        is LoginBiometricAction.LoginBiometric -> {
                            loginBiometricTrackingHelper.tapSuCTAAccessoRapido()
                            // The tap is tracked first, then raising the flag makes the bottom
                            // sheet visible on the next recomposition.
                            isBiometricBottomSheetVisible = true
                        }
                        is LoginBiometricAction.EnterCredentials -> {
                            // No popUpTo here, unlike redirectToManual, so the biometric screen
                            // stays below manual login.
                            navController.navigateToLoginManual()
                        }
                        is LoginBiometricAction.ContactUs -> {
                            navController.navigateToContactUs()
                        }
                        is LoginBiometricAction.SignIn -> {
                            navController.navigateToRegistration()
                        }
                    }
                }
            }
        )
    }

    BiometricDecryptBottomSheet(
        isVisible = isBiometricBottomSheetVisible,
        onDismiss = remember {
            {
                isBiometricBottomSheetVisible = false
            }
        },
        onDecryptSuccess = remember(loginBiometricViewModel) {
            { userTokenApp ->
                loginBiometricViewModel.manageBiometricSuccessJob(userTokenApp)
                // The sheet is hidden only after the token is handed to the view model.
                isBiometricBottomSheetVisible = false
            }
        },
        onError = remember(navController) {
            { _, _ ->
                isBiometricBottomSheetVisible = false
                // Popping first removes the biometric screen, so manual login replaces it instead
                // of stacking above it.
                navController.popBackStack()
                navController.navigateToLoginManual()
            }
        }
    )
}
