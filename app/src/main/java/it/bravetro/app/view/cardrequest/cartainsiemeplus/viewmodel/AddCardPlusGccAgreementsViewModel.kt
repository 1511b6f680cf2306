/*
 * Drives the consent screen of a card request flow. It loads the user's privacy consents once and
 * turns them into agreement rows. It then combines them with remote labels, remote config, the
 * stepper and the button into one UI state. The stepper, button and submit all depend on the flag
 * set by init(hasExtraStep). On submit, that flag chooses between another agreements step and card
 * association, and tryAssociateCardJob then sends the request.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusGCCAgreementsState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusStep4AgreementsFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip

class AddCardPlusGccAgreementsViewModel @Inject constructor(
    userRepository: UserRepository,
    remoteTextRepository: RemoteTextRepository,
    privacyRepository: PrivacyRepository,
    remoteConfig: RemoteConfig
) : AAgreementsComposeViewModel<AddCardPlusGCCAgreementsState, AddCardPlusGccAgreementsViewModel.Redirection>(
    AddCardPlusStep4AgreementsFragmentTrackingHelper()
) {

    override val userRepository: UserRepository = userRepository

    override val remoteTextRepository: RemoteTextRepository = remoteTextRepository
    override val privacyRepository: PrivacyRepository = privacyRepository
    override val remoteConfig: RemoteConfig = remoteConfig

    /**
     * A null value means init has not run yet. filterNotNull holds back every flow built on this
     * flag until it is set.
     */
    private val _hasExtraStepFlow = MutableStateFlow<Boolean?>(null)
    private val hasExtraStepFlow = _hasExtraStepFlow.filterNotNull()

    // An extra agreements step adds a fifth step to the stepper
    private val stepperFlow  = hasExtraStepFlow.map {  if (!it) StepperState(4, 4) else StepperState(4, 5) }
        .stateInViewModelScopeWhileSubscribed(StepperState(4, 4))

    /**
     * This must be called before the button can appear or submitConsents can finish. A StateFlow
     * ignores a value equal to the current one, so repeating the same flag changes nothing. A
     * different flag re-runs the stepper and button flows.
     */
    fun init(hasExtraStep: Boolean) {
        _hasExtraStepFlow.value = hasExtraStep
    }

    init {
        remoteTextRepository.getLabelFlow("mobileapp_label_agreements_note")
            .onEach(::setAgreementsBottomLabel)
            .launchIn(viewModelScope)

        // Only the first non-null user is taken. zip pairs it with one dictionary emission and
        // then completes, so the agreements list is built once. Later changes to the user or the
        // dictionary do not rebuild it.
        val initialAgreementsResultFlow = userRepository.userResultFlow
            .map { it.data }
            .filterNotNull()
            .take(1)
            .zip(remoteTextRepository.dictionaryWrapperFlow) { user, dictionaryWrapper ->
                user to dictionaryWrapper
            }
            .mapLoading { (user, dictionaryWrapper) ->
                val userPrivacyInfo = privacyRepository.getUserPrivacySuspend(
                    4,
                    user.cooperativeCode,
                    user.privacyList)
                userPrivacyInfo.privacyList.toAgreementsSuspend(dictionaryWrapper)
            }
            .onEach(::initializeAgreementsList)
            .manageErrorBottomSheet()

        // Collecting in viewModelScope is what starts this chain. Without launchIn,
        // initializeAgreementsList would never run.
        initialAgreementsResultFlow.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * The "$terms_url" placeholder in the label is replaced with the configured informative URL.
     * When the config has no such URL, the placeholder is removed.
     */
    private val disclaimerLabelFlow = combine(
        remoteConfig.flow,
        remoteTextRepository.getLabelFlow("mobileapp_label_terms_conditions_gcc_title")
    ) { remoteConfig, label ->
        label.replace("\$terms_url", remoteConfig.webView?.urlBravetroCardInformative?.url ?: "")
    }

    private val topBarFlow = remoteTextRepository.getLabelFlow(
        "mobileapp_label_screen_privacy_title"
    ).map {
        BravetroTopBarState(it)
    }

    /**
     * flatMapLatest cancels the previous button flow whenever the flag changes. true picks the
     * continue label, and false picks the send-request label.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val bottomButtonFlow = hasExtraStepFlow.flatMapLatest {
        createAgreementsBottomButtonFlow(if (it) "mobileapp_button_continue" else "mobileapp_button_send_request")
    }

    /**
     * combine waits until all five sources have emitted. Until then, subscribers see the default
     * AddCardPlusGCCAgreementsState(). The remote disclaimer label replaces the one held in the
     * agreements state.
     */
    override val uiState = combine(
        agreementsUiState,
        stepperFlow,
        disclaimerLabelFlow,
        topBarFlow,
        bottomButtonFlow
    ) {agreements, stepper, disclaimerLabel, topBarState, button ->
        AddCardPlusGCCAgreementsState(
            topBarState = topBarState,
            topImageResId = R.drawable.icona_consensi,
            primaryButtonState = button,
            stepper = stepper,
            agreementsUIState = agreements.copy(disclaimerLabel = disclaimerLabel),
        )
    }
        .manageErrorBottomSheet()
        .stateInViewModelScopeWhileSubscribed(AddCardPlusGCCAgreementsState())

    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String
    ) = coroutineScope {
        // first() suspends until init has set the flag, so a submit made earlier waits here.
        val hasExtraStep = hasExtraStepFlow.first()
        (trackingHelper as? AddCardPlusStep4AgreementsFragmentTrackingHelper)?.trackAction_CTAClick(hasExtraStep)
        // With an extra step, the chosen consents go to the next agreements screen. Without one,
        // they go straight to card association.
        if (hasExtraStep) {
            propagateEvent(Redirection.GoToNextAgreements(consents))
        } else {
            propagateEvent(Redirection.TryAssociateCard(consents))
        }
    }

    fun tryAssociateCardJob(requestBundle: CardPlusRequestBundle): Job {
        return launchCoroutineWithLoading {
            // Success is propagated only when the request returns normally. getOrThrow rethrows
            // any failure, so the block still ends with that exception and no Success event is
            // sent.
            runCatching {
                userRepository.performAddCardPlusRequestSuspend(requestBundle)
            }.also {
                if (it.isSuccess) {
                    propagateEvent(Redirection.Success)
                }
            }.getOrThrow()
        }
    }

    /**
     * Events sent to the screen. The first two carry the consents chosen here, and Success follows
     * a completed association request.
     */
    sealed interface Redirection {
        data class TryAssociateCard(val consents: List<CardPrivacy>) : Redirection
        data class GoToNextAgreements(val consents: List<CardPrivacy>) : Redirection
        data object Success : Redirection
    }
}
