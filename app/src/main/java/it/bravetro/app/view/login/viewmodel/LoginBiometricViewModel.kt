/*
 * Builds the biometric quick-login screen and runs the login that follows a successful biometric
 * check. The screen state is rebuilt from the remote text dictionary each time it emits, combined
 * with the email kept by the biometric repository. A biometric success hands a token to the login
 * job, which logs in with that email and token, handles push registration and propagates a success
 * or failure event for the view to act on.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.commons.extensions.isInvalidCredentialsException
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.managePushRegistrationSuspend
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.login.abstracts.ALoginViewModel
import it.bravetro.app.view.login.abstracts.LoginBiometricRedirect
import it.bravetro.app.view.login.state.LoginBiometricUIState
import it.bravetro.app.view.login.state.LoginFooter
import it.bravetro.app.view.login.tracking.LoginBiometricTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoginBiometricViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val biometricRepository: BiometricRepository
) : ALoginViewModel<LoginBiometricUIState>() {

    val trackingHelper = LoginBiometricTrackingHelper()

    /**
     * The state starts as an empty LoginBiometricUIState and is rebuilt on each dictionary
     * emission; the stored email is fetched every time, and the !! throws if none is saved.
     */
    override val uiState = remoteTextRepository
        .dictionaryWrapperFlow
        .map { wrapper ->

            LoginBiometricUIState(
                email = biometricRepository.getEmailSuspend()!!,
                emailTextField = BravetroTextFieldState(
                    wrapper["mobileapp_text_field_placeholder_address_email"],
                    isError = false
                ),
                quickLoginButton = wrapper["mobileapp_label_quick_access_button"].run {
                    ButtonState(this)
                },
                orLabel = wrapper["mobileapp_label_or"],
                enterCredentialsButton = wrapper["mobileapp_label_quick_access_insert_credentials"].run {
                    ButtonState(this)
                },
                footer = LoginFooter(
                    firstButton = wrapper["mobileapp_label_contacts"].uppercase().run {
                        ButtonState(this)
                    },
                    firstLabel = wrapper["mobileapp_label_do_not_have_account_yet"],
                    secondButton = wrapper["mobileapp_button_sing_in"].run {
                        ButtonState(this)
                    }
                )
            )

        }.stateInViewModelScopeWhileSubscribed(LoginBiometricUIState())

    fun manageBiometricSuccessJob(token: String) = launchCoroutineWithLoading {
        runCatching {

            // The email comes from the current state value, and the biometric token is sent as the
            // password; a null user becomes a failure through the !!.
            val user = userRepository.loginTokenSuspend(
                email = uiState.first().email,
                password = token
            )!!

            // This runs inside runCatching, so a push registration error also takes the failure
            // branch.
            user.managePushRegistrationSuspend()

        }.fold(onSuccess = { propagateEvent(getAfterLoginSuccess(it)) }) {

            // The base class mapping is tried first; only if it gives null does an
            // invalid-credentials error clear the saved token and redirect to manual login, while
            // any other error is rethrown.
            propagateEvent(
                getAfterLoginFailure(it) ?: if (it.isInvalidCredentialsException()) {
                    biometricRepository.flushTokenWrapperSuspend()
                    LoginBiometricRedirect.Manual
                } else throw it
            )

        }
    }

}
