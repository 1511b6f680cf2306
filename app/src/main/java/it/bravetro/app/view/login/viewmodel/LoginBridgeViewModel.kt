/*
 * Decides where the access bridge screen sends the user and builds its labels from the remote text
 * dictionary. Construction starts a check of stored email, token and biometric support, emitting
 * the biometric-login event when all three hold or the manual-login event when only an email
 * exists. A login click repeats the check but falls back to manual login. The UI state is rebuilt
 * from each dictionary emission and starts from a default state.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.login.state.LoginBridgeUIState
import it.bravetro.app.view.login.state.LoginFooter

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map

/**
 * Handles the access bridge: on start it redirects to the biometric login when an email, a token
 * and biometric authentication are all available, otherwise to the manual login when an email is stored.
 */
class LoginBridgeViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val biometricRepository: BiometricRepository
) : AComposeViewModel<LoginBridgeUIState, LoginBridgeViewModel.Event>() {

    init {
        shouldRedirectToQuickAccessJob()
    }

    override val uiState = remoteTextRepository.dictionaryWrapperFlow.map {
        LoginBridgeUIState(
            logInButton = ButtonState(it.get("mobileapp_button_login")),
            signInButton = ButtonState(it.get("mobileapp_button_sing_in")),
            orLabel = it.get("mobileapp_label_access_bridge_or"),
            footer = LoginFooter(
                firstButton = ButtonState(it.get("mobileapp_label_contacts").uppercase()),
                firstLabel = it.get("mobileapp_label_info_enter_like_guest"),
                secondButton = ButtonState(it.get("mobileapp_button_enter_like_guest"))
            )
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = LoginBridgeUIState())

    sealed interface Event {
        data object NavigateToBiometricLogin : Event
        data object NavigateToManualLogin : Event
    }

    /**
     * Unlike the startup check, a click always emits an event: a missing email, token or biometric
     * support leads to manual login.
     */
    fun loginClickedJob() = launchCoroutine {
        if (shouldRedirectToQuickAccessSuspend())
            redirectToQuickAccess()
        else
            redirectToManualAccess()
    }

    /**
     * With no email stored, no event is emitted and the user stays on the bridge.
     */
    private fun shouldRedirectToQuickAccessJob() = launchCoroutine {
        if (shouldRedirectToQuickAccessSuspend())
            redirectToQuickAccess()
        else if (shouldRedirectToManualAccessSuspend())
            redirectToManualAccess()
    }

    private fun redirectToQuickAccess() = propagateEvent(Event.NavigateToBiometricLogin)

    private fun redirectToManualAccess() = propagateEvent(Event.NavigateToManualLogin)

    /**
     * The three lookups run concurrently in a child scope; a failure in any of them cancels the
     * others and propagates. The scope returns only after every lookup has finished, even when an
     * earlier false result skips the later awaits.
     */
    private suspend fun shouldRedirectToQuickAccessSuspend() = coroutineScope {
        val hasEmail = async { biometricRepository.hasEmailSuspend() }
        val hasToken = async { biometricRepository.hasTokenWrapperSuspend() }
        val biometricAvailable = async {
            // Any result other than AVAILABLE blocks quick access.
            biometricRepository.canAuthenticate() == BiometricRepository.Result.AVAILABLE
        }

        hasEmail.await() && hasToken.await() && biometricAvailable.await()
    }

    private suspend fun shouldRedirectToManualAccessSuspend() =
            biometricRepository.hasEmailSuspend()
}
