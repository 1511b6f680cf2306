/*
 * Manual email-and-password login: a navigation helper opens it, and its composable connects
 * LoginManualViewModel to LoginManualScreen and four bottom sheets. Email and password text come
 * from the view model's flows. Screen actions are sent back to view model jobs or turned into
 * navigation. Redirects that manageLoginRedirect leaves unhandled open one of three sheets or a
 * web view. The biometric request sheet sets a local flag that shows the encryption sheet. That
 * sheet encrypts the current password text and then moves on through redirectToMainJob, whether it
 * succeeds or fails.
 */
package it.bravetro.app.view.login.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.biometric.BiometricEncryptBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.login.abstracts.LoginManualRedirect
import it.bravetro.app.view.login.abstracts.LoginRedirect
import it.bravetro.app.view.login.abstracts.manageLoginRedirect
import it.bravetro.app.view.login.bottomsheet.LoginBiometricRequestBottomSheet
import it.bravetro.app.view.login.bottomsheet.RequestPasswordBottomSheet
import it.bravetro.app.view.login.bottomsheet.UserToBeValidatedBottomSheet
import it.bravetro.app.view.login.screen.LoginManualAction
import it.bravetro.app.view.login.screen.LoginManualScreen
import it.bravetro.app.view.login.viewmodel.LoginManualViewModel
import it.bravetro.app.view.login.viewmodel.RequestPasswordBottomSheetViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistration

/**
 * Navigates to BravetroGraph.LoginGraph.Manual. With the default empty builder, no extra
 * navigation options are applied.
 */
fun NavController.navigateToLoginManual(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(BravetroGraph.LoginGraph.Manual, navOptions(builder))
}

@Composable
fun LoginManualDestination() {
    // Back navigation and every screen exit below go through this controller from the composition
    // local.
    val nc = localNavController.current
    val vm = hiltViewModel<LoginManualViewModel>()

    val trackingHelper = vm.trackingHelper
    val biometricTrackingHelper = vm.biometricTrackingHelper

    // Both texts start empty until the view model flows emit. They are collected only while the
    // lifecycle is at least started, so the screen always shows the view model's latest text.
    val emailText by vm.emailTextState.collectAsStateWithLifecycle(initialValue = "")
    val passwordText by vm.passwordTextState.collectAsStateWithLifecycle(initialValue = "")

    // Each of these three sheet states is expanded by a matching redirect in the handler below and
    // collapsed by the callbacks of its own sheet.
    val userToBeValidatedSheetState = rememberBravetroSheetState(skipPartiallyExpanded = false)
    val resetPasswordSheetState = rememberBravetroSheetState(skipPartiallyExpanded = false)
    val biometricRequestSheetState = rememberBravetroSheetState(skipPartiallyExpanded = false)

    // Flag used to manage the biometric sheet state
    val biometricSheetState = remember { mutableStateOf(false) }

    // Management of the redirections
    vm.manageLoginRedirect(onNotManaged = { redirection: LoginRedirect ->
        when (redirection) {
            is LoginManualRedirect.BiometricRequest -> biometricRequestSheetState.expand()
            is LoginManualRedirect.UserToBeValidated -> userToBeValidatedSheetState.expand()
            is LoginManualRedirect.ResetPassword -> resetPasswordSheetState.expand()
            is LoginManualRedirect.RecoveryCredentials -> nc.navigateToWebView(
                urlInfo = redirection.urlInfo,
                interceptor = redirection.interceptor
            )
            else -> Unit
        }
    })

    // The screen and all bottom sheets are composed inside this lambda with the current uiState,
    // so they appear only when the view model supplies that state.
    vm.manageUiState { uiState ->

        val emailInteractionSource = vm.emailInteractionSource
        val passwordInteractionSource = vm.passwordInteractionSource

        // onAction sends each LoginManualAction to one branch. Text updates go to the view model.
        // Back pops the stack. Recovery starts a job whose RecoveryCredentials redirect later
        // opens the web view.
        LoginManualScreen(
            state = uiState,
            emailText = emailText,
            passwordText = passwordText,
            emailInteractionSource = emailInteractionSource,
            passwordInteractionSource = passwordInteractionSource,
            onAction = { action ->
                when (action) {
                    is LoginManualAction.Back -> nc.popBackStack()
                    is LoginManualAction.UpdateEmail -> vm.updateEmailText(action.text)
                    is LoginManualAction.UpdatePassword -> vm.updatePasswordText(action.text)
                    is LoginManualAction.Login -> {
                        // The tracking event is sent before loginJob starts. Login results arrive
                        // as redirects, for example BiometricRequest or UserToBeValidated, which
                        // expand the matching sheet.
                        trackingHelper.trackAction_CTALoginPostCompilation()
                        vm.loginJob()
                    }

                    is LoginManualAction.LogInFacebook -> {
                        // Each social login branch records its tracking event first and then
                        // navigates to its own login destination. The Google branch follows the
                        // same order.
                        trackingHelper.trackAction_LinkAccessFacebookLogin("".fromBravetroApp())
                        nc.navigateToLoginFacebook()
                    }

                    is LoginManualAction.LogInGoogle -> {
                        trackingHelper.trackAction_LinkAccessGoogleLogin("".fromBravetroApp())
                        nc.navigateToLoginGoogle()
                    }

                    is LoginManualAction.ContactUs -> {
                        // For both contact us and sign-in, the view model's tracking job starts
                        // just before navigating to its destination.
                        vm.trackContactUsJob()
                        nc.navigateToContactUs()
                    }

                    is LoginManualAction.SignIn -> {
                        vm.trackSignInJob()
                        nc.navigateToRegistration()
                    }

                    is LoginManualAction.Recovery -> vm.recoveryCredentialsJob(action.credentialPlaceholder)
                }
            }
        )

        //region BottomSheets
        // BottomSheet:: Biometric Request
        LoginBiometricRequestBottomSheet(
            sheetState = biometricRequestSheetState,
            trackingManager = biometricTrackingHelper,
            requestBiometric = {
                biometricSheetState.value = true
                biometricRequestSheetState.collapse()
            },
            redirectToNext = {
                vm.redirectToMainJob()
                biometricRequestSheetState.collapse()
            },
            configureLater = {
                vm.configureLaterJob()
                vm.redirectToMainJob()
                biometricRequestSheetState.collapse()
            }
        )

        // Reset the flag on `onPause`.
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            // Pausing hides the biometric encryption sheet, so after the screen resumes it appears
            // again only if the request sheet sets the flag again. The encryption sheet also
            // clears the flag on dismiss, success and error. Both success and error first call
            // redirectToMainJob, so a failed encryption still leads onward.
            biometricSheetState.value = false
        }

        // BottomSheet:: Biometric Configuration
        BiometricEncryptBottomSheet(
            isVisible = biometricSheetState.value,
            onDismiss = { biometricSheetState.value = false },
            toEncrypt = { passwordText },
            onEncryptSuccess = {
                vm.redirectToMainJob()
                biometricSheetState.value = false
            },
            onError = { _, _ ->
                vm.redirectToMainJob()
                biometricSheetState.value = false
            }
        )

        // BottomSheet:: User To Be Validated
        UserToBeValidatedBottomSheet(
            sheetState = userToBeValidatedSheetState,
            onDismiss = { userToBeValidatedSheetState.collapse() }
        )

        // BottomSheet:: Reset Password
        RequestPasswordBottomSheet(
            sheetState = resetPasswordSheetState,
            from = RequestPasswordBottomSheetViewModel.FROM.LOGIN,
            onDismiss = { resetPasswordSheetState.collapse() },
            onSuccess = vm::resetPasswordJob
        )
        //endregion
    }
}
