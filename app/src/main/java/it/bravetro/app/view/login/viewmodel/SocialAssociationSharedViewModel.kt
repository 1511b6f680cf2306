/*
 * Shared view model for the social account association screens. init stores the user's name,
 * email, social token and provider, and three derived flows build the start, failure and success
 * states from that data and the remote text dictionary. StartUiStateCollector writes the built
 * start state back into _startUiState and records tracking, which is why that field and
 * trackingHelper are internal. The job methods read the current data, track the facebook or google
 * action, may call the association endpoint, and then send a navigation Event.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.login.state.SocialAssociationStartUIState
import it.bravetro.app.view.login.state.SocialAssociationSuccessUIState
import it.bravetro.app.view.loginregistration.trackings.LoginSocialAssociatedUserFragmentTrackingHelper
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

class SocialAssociationSharedViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val accessRepository: AccessRepository,
) : AComposeViewModel<SocialAssociationSharedViewModel.Data, SocialAssociationSharedViewModel.Event>() {

    /**
     * Internal so StartUiStateCollector can record the page view for the matching provider.
     */
    internal val trackingHelper = LoginSocialAssociatedUserFragmentTrackingHelper()

    /**
     * Null until init runs; all of the state builders read user data from here.
     */
    private val _uiState = MutableStateFlow<Data?>(null)
    override val uiState: StateFlow<Data?> = _uiState.asStateFlow()

    /**
     * Set by StartUiStateCollector. If it is already non-null when startUiState is collected, that
     * value is reused through flowOf instead of being rebuilt. Null results from an unsupported
     * provider are dropped by filterNotNull, so the empty default remains.
     */
    internal val _startUiState = MutableStateFlow<SocialAssociationStartUIState?>(null)

    // Uses the stored start state if present, otherwise builds it from the user data
    val startUiState: StateFlow<SocialAssociationStartUIState> =
        _startUiState.asStateFlow()
            .flatMapConcat { startUIState ->
                startUIState?.let { flowOf(it) } ?: StartUiStateFlow(uiState, remoteTextRepository, this)
            }
            .filterNotNull()
            .stateInViewModelScopeWhileSubscribed(SocialAssociationStartUIState())

    /**
     * Failure texts depend only on the dictionary, not on user data.
     */
    private val _failureUiState = FailureUiStateFlow(remoteTextRepository.dictionaryWrapperFlow)
    val failureUiState: StateFlow<OperationResultScreenUIState> =
        _failureUiState.stateInViewModelScopeWhileSubscribed(OperationResultScreenUIState())

    /**
     * Success texts also need the user's name, so the data flow is passed in as well.
     */
    private val _successUiState = SuccessUiStateFlow(remoteTextRepository.dictionaryWrapperFlow, uiState)
    val successUiState: StateFlow<SocialAssociationSuccessUIState> =
        _successUiState.stateInViewModelScopeWhileSubscribed(SocialAssociationSuccessUIState())

    /**
     * Calling this again replaces the data, and every subscriber of uiState sees the new value.
     */
    fun init(userName: String, email: String, socialToken: String, provider: String) {
        _uiState.value = Data(
            userName = userName,
            email = email,
            socialToken = socialToken,
            provider = provider,
        )
    }

    /**
     * init must have run first, because socialToken is read with !!. NavigateToSuccess is sent
     * only if the association call returns without throwing.
     */
    fun onContinueJob() = launchCoroutineWithLoading {
        val data = uiState.first()
        // A provider other than facebook or google records no tracking but still goes on to the
        // association call.
        when {
            data?.provider == "facebook" -> trackingHelper.trackAction_CTAfacebookAccessOkLogin()
            data?.provider == "google" -> trackingHelper.trackAction_CtaOK_AccessoGoogle()
        }

        accessRepository.performLoginSocialAssociationSuspend(data?.socialToken!!)

        propagateEvent(Event.NavigateToSuccess)
    }

    /**
     * Makes the same association call as onContinueJob but sends no navigation event.
     */
    fun resendEmailJob() = launchCoroutineWithLoading {
        val data = uiState.first()

        trackingHelper.trackAction_LinkReinvioEmailLogin()
        accessRepository.performLoginSocialAssociationSuspend(data?.socialToken!!)
    }

    /**
     * Makes no network call; it only tracks the cancel action and moves to the failure screen.
     */
    fun onCancelJob() = launchCoroutineWithLoading {
        val data = uiState.first()

        when {
            data?.provider == "facebook" -> trackingHelper.trackAction_CTAfacebookAccessUndoLogin()
            data?.provider == "google" -> trackingHelper.track_Action_Cta_AnnullaGoogle()
        }

        propagateEvent(Event.NavigateToFailure)
    }

    data class Data(
        val userName: String,
        val email: String,
        val socialToken: String,
        val provider: String,
    )

    interface Event {
        data object NavigateToFailure : Event
        data object NavigateToSuccess : Event
    }

}
