/*
 * Drives the consent step shared by two flows, associating a physical card and requesting a
 * dematerialized card, with the flow chosen by the shared state passed to init. That state sits in
 * a nullable state flow, and every pipeline built in the init block waits for it to become
 * non-null. Once it is set, those pipelines pick the informative screen spec and the tracking
 * helper and load the privacy list for that flow. The top bar, stepper, image and button flows are
 * combined into uiState. submitConsents checks the consents and emits a Try redirection, and the
 * perform jobs send the request and emit a success redirection.
 */
package it.bravetro.app.view.addcard.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.rx.extract
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.CardRepository
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.addcard.state.AddCardAgreementsUIState
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.trackings.AddCardAgreementsFragmentTrackingHelper
import it.bravetro.app.view.addcard.trackings.CardRequestAgreementsFragmentTrackingHelper
import it.bravetro.app.view.agreements.trackings.AgreementsTrackingHelperWrapper
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import timber.log.Timber
import javax.inject.Inject

/**
 * The tracking wrapper is passed to the base class empty and only gets its fragment helper once
 * the add card state arrives in the init block.
 */
@HiltViewModel
class AddCardAgreementsViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    internal val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    protected override val privacyRepository: PrivacyRepository,
    remoteImagesRepository: RemoteImagesRepository,
    internal val couponingRepository: CouponingRepository,
    internal val cardRepository: CardRepository,
) : AAgreementsComposeViewModel<AddCardAgreementsUIState, AddCardAgreementsViewModel.Redirection>(
    // we use this wrapper to enable the injection of the fragmentTrackingHelper in init()
    AgreementsTrackingHelperWrapper(),
),
    IRefreshRedirectHelper {
    ////// INTERNAL FLOWS //////
    private val _addCardStateAtBeginFlow: MutableStateFlow<IAddCardSharedState.Started?> = MutableStateFlow(null)
    /**
     * Holds null until init is called. Pipelines that use filterNotNull wait for it, while
     * topBarFlow and stepperFlow map the null case to an empty title and no stepper.
     */
    internal val addCardStateAtBeginFlow: StateFlow<IAddCardSharedState.Started?> =
        _addCardStateAtBeginFlow.asStateFlow()

    ///// TRACKINGS //////
    val refreshTrackingHelper = RefreshCampaignTrackingHelper()

    /**
     * This block must stay below the state flow declarations, because property initializers and
     * init blocks run in source order and it reads addCardStateAtBeginFlow.
     */
    init {
        // setup bottom bar label
        remoteTextRepository
            .getLabelFlow(REMOTE_LABEL_AGREEMENTS_NOTE)
            .onEach { setAgreementsBottomLabel(it) }
            .launchIn(viewModelScope)

        // set informative screen spec and tracking depending on the add card state
        addCardStateAtBeginFlow
            .filterNotNull()
            .onEach {
                // When the physical state has no cardCooperative, or the dematerialized state has
                // no favouriteShopCoop, the let yields null and the spec is set to null.
                val dictionaryLabelMap: InformativeScreenSpec? = when (it) {
                    is IAddCardSharedState.AddPhysicalCardSharedState ->
                        it.cardCooperative?.let { cardCooperative ->
                            InformativeScreenSpec.AssociateCardAgreements(
                                cardCooperative,
                            )
                        }

                    is IAddCardSharedState.NewDematerializedCardSharedState ->
                        it.favouriteShopCoop?.let { favouriteShopCoop ->
                            InformativeScreenSpec.CardRequestAgreements(
                                favouriteShopCoop,
                            )
                        }
                }

                // Runs on every non-null state emission, so a later call to init replaces the
                // spec.
                setInformativeScreenSpec(dictionaryLabelMap)

                // The property is copied into a local so the is check below can smart cast it and
                // call initialize.
                val trackingHelper = trackingHelper
                if (trackingHelper is AgreementsTrackingHelperWrapper) {
                    // initialize fragmentTrackingHelper of the wrapper depending on the state
                    val fragmentTrackingHelper = when (it) {
                        is IAddCardSharedState.AddPhysicalCardSharedState -> AddCardAgreementsFragmentTrackingHelper()
                        is IAddCardSharedState.NewDematerializedCardSharedState -> CardRequestAgreementsFragmentTrackingHelper()
                    }
                    // The fragment helper is chosen per emission, so the tracking events match
                    // whichever flow the current state describes.
                    trackingHelper.initialize(fragmentTrackingHelper)
                }
            }.manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)

        // combine with the add card state in order to load the privacy list only when
        // the add card state has been initialized
        combine(
            addCardStateAtBeginFlow.filterNotNull(),
            userRepository.userResultFlow.map { it.data }.filterNotNull().take(1),
            remoteTextRepository.dictionaryWrapperFlow,
        ) { state, user, dictionary ->
            val privacyList = when (state) {
                is IAddCardSharedState.AddPhysicalCardSharedState -> state.privacyList
                is IAddCardSharedState.NewDematerializedCardSharedState -> {
                    // Light users pass 2 as the card type and every other user type passes -1,
                    // together with the user's cooperative code.
                    val cardType = if (user.userType == C.USER_TYPE_LIGHT) 2 else -1
                    // This suspending call runs inside the combine transform, so a thrown error
                    // reaches manageErrorBottomSheet instead of ending the pipeline unhandled.
                    privacyRepository.getUserPrivacySuspend(cardType, user.cooperativeCode).privacyList
                }
            }

            // map with agreements and consume
            val agreementsList = privacyList?.toAgreementsSuspend(dictionary)

            // A null privacy list, which the physical state can supply, still initializes the
            // agreements with an empty list.
            initializeAgreementsList(agreementsList ?: emptyList())
        }.manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)

        // set 'REFRESH' labels on each dictionary update
        remoteTextRepository.dictionaryWrapperFlow.map {
            // The flag is read again on every dictionary emission, so both refresh labels follow
            // the current campaign state.
            val isRefreshCampaignEnabledSuspend = refreshCampaignRepository.isRefreshCampaignEnabledSuspend()
            setRefreshGreyCardFirstLabel(
                label = if (!isRefreshCampaignEnabledSuspend) {
                    // A null label turns the first refresh text off when the campaign is disabled.
                    null
                } else {
                    // The escaped literal $privacyUrl placeholder in the dictionary text is
                    // replaced with the user's refresh privacy URL.
                    it.get("mobileapp_label_privacy_refresh_first_text")
                        .replace(
                            "\$privacyUrl",
                            if (isRefreshCampaignEnabledSuspend) {
                                refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
                            } else {
                                ""
                            },
                        )
                },
            )

            // The second refresh label follows the same flag: dictionary text when enabled, null
            // otherwise.
            setRefreshGreyCardSecondLabel(
                label = if (isRefreshCampaignEnabledSuspend) {
                    it.get("mobileapp_label_privacy_refresh_second_text")
                } else {
                    null
                },
            )
        }.manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    ////// UI FLOWS //////
    private val topBarFlow: Flow<BravetroTopBarState> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        addCardStateAtBeginFlow,
    ) { dictionaryWrapper, addCardSharedState ->
        when (addCardSharedState) {
            is IAddCardSharedState.AddPhysicalCardSharedState ->
                dictionaryWrapper.get("mobileapp_label_terms_and_conditions_registration_title")

            is IAddCardSharedState.NewDematerializedCardSharedState ->
                dictionaryWrapper.get("mobileapp_label_terms_and_conditions_registration_title")

            // Until init supplies a state, the top bar shows an empty title.
            null -> ""
        }
    }.map {
        BravetroTopBarState(title = it)
    }

    /**
     * The step count depends on the flow. Physical association is step 3 of 3 and the
     * dematerialized request is step 2 of 2.
     */
    private val stepperFlow: Flow<StepperState?> = addCardStateAtBeginFlow.map {
        when (it) {
            is IAddCardSharedState.AddPhysicalCardSharedState ->
                StepperState(currentStep = 3, totalSteps = 3)

            is IAddCardSharedState.NewDematerializedCardSharedState ->
                StepperState(currentStep = 2, totalSteps = 2)

            // No stepper is produced before the state is known.
            null -> null
        }
    }

    ////// UI STATE //////
    override val uiState: StateFlow<AddCardAgreementsUIState> = combine(
        agreementsUiState,
        topBarFlow,
        stepperFlow,
        remoteImagesRepository.flow.map {
            // Looks up the informative image URL under its remote key on each emission of the
            // images repository.
            it.getImageUrl(key = REMOTE_IMAGE_ADD_CARD_AGREEMENTS_INFORMATIVE_IMAGE)
        },
        createAgreementsBottomButtonFlow(BOTTOM_BUTTON_LABEL),
    ) { agreementsUiState, topBarState, stepperState, informativeImageUrl, bottomButtonState ->
        AddCardAgreementsUIState(
            agreementsUiState,
            topBarState,
            stepperState,
            informativeImageUrl,
            bottomButtonState,
        )
    }.stateInViewModelScopeWhileSubscribed(AddCardAgreementsUIState())

    ////// REDIRECTIONS //////
    override val redirectFlow = refreshRedirectHelper.redirectFlow

    ////// JOBS //////
    fun performAddCardJob(state: IAddCardSharedState.AddPhysicalCardSharedState) = launchCoroutineWithLoading {
        // The whole state is logged before the request goes out.
        Timber.d("Sending add card request: $state")

        // If the PUT throws, the lines below never run, so no success redirection is emitted.
        cardRepository.performAssociateCardLightPutSuspend(
            state.toRequestBundle(),
        )

        // The couponing repository is flushed only after the association call succeeds.
        couponingRepository.flush()
        // A plain Success is emitted because the association response is not used.
        propagateEvent(Redirection.Success)
    }

    fun performRequestDematerializedCardJob(state: IAddCardSharedState.NewDematerializedCardSharedState) =
        launchCoroutineWithLoading {
            Timber.d("Sending dematerialized card request: $state")

            // The returned user may be null, so the new card number is read through safe calls.
            val user = userRepository.performDematerializedCardRequestSuspend(
                state.toRequest(),
            )

            // newCardCode becomes null when the user or its card is missing.
            propagateEvent(
                Redirection.SuccessDematerialized(
                    newCardCode = user?.userCard?.number,
                ),
            )
        }

    /**
     * Only the API error code matched below changes the sheet. Every other error goes straight to
     * the base handling.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val apiErrorException = error.extract(ApiErrorException::class)

        // The ApiErrorException may be wrapped, so extract looks for it in the error before the
        // message is compared with the exact code.
        return if (apiErrorException?.apiErrorMessage == "ASSC_DMTRZ_CRD_POST_INCONGRUENT_DATA_400") {
            val dictionary = remoteTextRepository.getDictionaryBundleSuspend()
            // The submit error is tracked with a description built from the exception and the
            // dictionary before the sheet is built.
            trackingHelper.trackSubmitError(ErrorUtils.generateErrorDescriptionLabel(apiErrorException, dictionary))

            // The base sheet is reused and only its title is replaced by the dictionary entry for
            // this error.
            val tmpBottomSheetState = super.manageErrorBottomSheetSuspend(error)
            tmpBottomSheetState.copy(
                title = dictionary.dictionary.get("mobileapp_label_request_fidelity_data_error_title"),
            )
        } else {
            // Any other error gets the base sheet with no extra tracking here.
            super.manageErrorBottomSheetSuspend(error)
        }
    }

    ////// INTERNAL FUNCTIONS //////
    fun init(addPhysicalCardSharedState: IAddCardSharedState) {
        // The safe cast stores null for any shared state that is not Started, so the dependent
        // pipelines stay idle until a Started state is set.
        _addCardStateAtBeginFlow.value = addPhysicalCardSharedState as? IAddCardSharedState.Started
    }

    /**
     * Runs the refresh webview redirect in a coroutine and returns its Job so the caller can
     * follow or cancel it.
     */
    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean): Job {
        return launchCoroutine {
            refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
        }
    }

    /**
     * Delegates to the helper that owns redirectFlow.
     */
    override fun consumeRedirect() {
        refreshRedirectHelper.consumeRedirect()
    }

    ////// CUSTOM COMPONENTS //////
    private class EmptyConsentException : RuntimeException("Empty consent")

    ////// SEALED REDIRECTIONS //////
    @Suppress("SpellCheckingInspection")
    sealed interface Redirection {
        /**
         * Emitted after a successful physical card association.
         */
        data object Success : Redirection
        /**
         * Carries the new card number, or null if the response had none.
         */
        data class SuccessDematerialized(val newCardCode: String? = null) : Redirection
        /**
         * Asks for the association to be sent, carrying the consents, the privacy information
         * version and the disclaimer label.
         */
        data class TryAddPhysicalCard(
            val consents: List<CardPrivacy>,
            val informationVersion: String,
            val privacyDisclaimerLabel: String,
        ) : Redirection

        /**
         * Asks for the dematerialized card request to be sent with the consents.
         */
        data class TryRequestDematerializedCard(
            val consents: List<CardPrivacy>,
        ) : Redirection
    }

    /**
     * contactChannels is accepted here but not read by this implementation.
     */
    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String,
    ) {
        // A consent with a null hasConsent throws EmptyConsentException before any redirection is
        // emitted.
        coroutineScope {
            // check that all consents are set
            consents.forEach { if (it.hasConsent == null) throw EmptyConsentException() }

            // first() suspends until the state flow has a value. Because the flow already holds a
            // value, even null, it returns at once.
            when (val addCardData = addCardStateAtBeginFlow.first()) {
                is IAddCardSharedState.AddPhysicalCardSharedState ->
                    propagateEvent(
                        Redirection.TryAddPhysicalCard(
                            consents = consents,
                            informationVersion = addCardData.privacyInformationVersion.orEmpty(),
                            privacyDisclaimerLabel = disclaimerLabel.orEmpty(),
                        ),
                    )

                is IAddCardSharedState.NewDematerializedCardSharedState ->
                    propagateEvent(
                        Redirection.TryRequestDematerializedCard(
                            consents = consents,
                        ),
                    )

                // With no state yet, the consents are dropped and nothing is emitted.
                null -> Unit
            }
        }
    }

    private companion object {
        ////// REMOTE CONSTANTS //////
        const val REMOTE_LABEL_AGREEMENTS_NOTE = "mobileapp_label_agreements_note"

        /**
         * Remote image key passed to getImageUrl for the informative image.
         */
        const val REMOTE_IMAGE_ADD_CARD_AGREEMENTS_INFORMATIVE_IMAGE = "iconaRegistrazioneConsensi"

        const val BOTTOM_BUTTON_LABEL = "mobileapp_button_confirm"
    }
}
