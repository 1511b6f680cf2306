/*
 * Confirms the link between a social login and an account, using the cca and socialToken route
 * arguments, and shows a success or failure result screen with texts from the remote dictionary.
 * The confirm request is built and sent inside the lambda that maps the dictionary flow, and its
 * outcome picks the positive or negative state. redirectToNextJob then emits a Redirect event:
 * Login when no session token is stored, otherwise Main after setting the previous-registration
 * flag.
 */
package it.bravetro.app.view.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.SocialConfirmRequest
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SocialAssociationEmailConfirmedViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val accessRepository: AccessRepository,
) : AComposeViewModel<OperationResultScreenUIState, SocialAssociationEmailConfirmedViewModel.Redirect>() {

    /**
     * Reads the typed EmailConfirmed route from the saved state, so cca and socialToken stay fixed
     * for the life of the view model and go into every confirm request.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.LoginGraph.SocialAssociationGraph.EmailConfirmed>()
    private val cca = args.cca
    private val socialToken = args.socialToken

    override val uiState: StateFlow<OperationResultScreenUIState> =
        remoteTextRepository.dictionaryWrapperFlow.mapLoading { wrapper ->
            val request = SocialConfirmRequest(cca, socialToken)
            // Any throwable from the confirm call is caught here and only decides which state is
            // shown; the value the call returns is not used.
            val result = runCatching {
                userRepository.confirmSocialAssociationSuspend(request)
            }
            if (result.isSuccess) {
                OperationResultScreenUIState(
                    title = wrapper["mobileapp_label_profile_success_title"],
                    description = wrapper["mobileapp_label_profile_success_description"],
                    buttonLabel = wrapper["mobileapp_button_continue_navigation"],
                    topImageResId = R.drawable.icona_esito_positivo,
                )
            } else {
                OperationResultScreenUIState(
                    title = wrapper["mobileapp_label_profile_failure_title"],
                    description = wrapper["mobileapp_label_profile_failure_description"],
                    buttonLabel = wrapper["mobileapp_button_ok_i_understood"],
                    topImageResId = R.drawable.icona_esito_negativo,
                )
            }
        }.stateInViewModelScopeLazily(OperationResultScreenUIState())

    /**
     * The destination depends only on whether a session token is stored when this runs, not on
     * whether the confirmation succeeded.
     */
    fun redirectToNextJob(): Job = launchCoroutineWithLoading {
        val destinationRoute = when {
            !sessionRepository.hasTokenSuspend() -> Redirect.Login
            else -> {
                // The flag is written before Main is propagated, so it is already set by the time
                // the event is sent.
                accessRepository.setPrevRegistrationPerformedFlagSuspend(true)
                Redirect.Main
            }
        }
        propagateEvent(destinationRoute)
    }

    /**
     * Events this view model emits through propagateEvent; both are plain objects that carry no
     * data.
     */
    sealed interface Redirect {
        @Suppress("EmptyClassBlock")
        data object Main : Redirect
        @Suppress("EmptyClassBlock")
        data object Login : Redirect
    }
}
