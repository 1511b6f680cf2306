package it.bravetro.app.view.sustainability.viewmodel

import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.R
import it.bravetro.app.commons.activitycontracts.UnityLauncherBundle
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.exceptions.SustainabilityCoripetInformativeNotAccepted
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse.SustainabilityCreditsInfo
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.model.repository.CoripetRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Credits
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Credits.Available
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Credits.Available.Accordion.Child
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Initiatives
import it.bravetro.app.view.sustainability.tracking.SustainabilityHomeTrackingHelper
import it.bravetro.app.view.utils.tooltip.ITooltipViewModel
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.await
import java.util.Locale

class SustainabilityHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val sustainabilityRepository: SustainabilityRepository,
    internal val gamificationRepository: SVGamificationRepository,
    private val tooltipRepository: TooltipRepository,
    private val coripetRepository: CoripetRepository,
    val trackingHelper: SustainabilityHomeTrackingHelper,
    internal val errorPlaceholderHelper: ErrorPlaceholderHelper,
) : AComposeViewModel<SustainabilityHomeUIState, SustainabilityHomeViewModel.Event>(),
    ITooltipViewModel {

    companion object {
        const val ARG_INITIATIVE = "initiative"

        /**
         * These fallbacks are used when there is no gamification initiative or the value is
         * missing from it.
         */
        const val BIG_GOAL_FALLBACK = 5000000L
        const val DAYS_AFTER_BIG_GOAL_FALLBACK = 9
        const val SMALL_GOAL_FALLBACK = 2500000L

        const val URI_INITIATIVE_CORIPET = "coripet"
        const val URI_INITIATIVE_CORIPET_DASHBOARD = "coripetDashboard"
        const val URI_INITIATIVE_PRODUCTS_RECOGNITION = "recognition"
        const val URI_INITIATIVE_PRODUCTS_DISPOSAL = "recycling"
        const val URI_INITIATIVE_AWORLD = "aworld"
        const val URI_INITIATIVE_GAMIFICATION = "sv_gamification"
        const val URI_INITIATIVE_THUN = "thun"

        /**
         * The getter builds a new Uri on every access.
         */
        val sustainabilityUri: Uri
            get() = "internal://route/sustainability/home".toUri()

        val coripetUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_CORIPET)

        val coripetDashboardUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_CORIPET_DASHBOARD)

        val productRecognitionUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_PRODUCTS_RECOGNITION)

        val productDisposalUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_PRODUCTS_DISPOSAL)

        val aworldUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_AWORLD)

        val gamificationUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_GAMIFICATION)

        val thunUri
            get() = sustainabilityUri.appendInitiative(URI_INITIATIVE_THUN)

        private fun Uri.appendInitiative(initiative: String): Uri = buildUpon()
            .appendQueryParameter(ARG_INITIATIVE, initiative)
            .build()

        const val SNACKBAR_ID_CORIPET = "snackbar_id_coripet"

        /**
         * Val used to identify the top bar right icon to navigate to the informative section.
         */
        const val TOP_BAR_ACTION_ID_SHOW_INFO = "top_bar_action_id_show_info"

        /**
         * Tags the consent bottom sheet so its result can be told apart from other sheets.
         */
        const val REQ_CODE_CORIPET_CONSENTS = 999
    }

    private val args = savedStateHandle.toRoute<BravetroGraph.SustainabilityGraph.Home>()

    private val initiative = args.initiative

    private val showOnlyCreditsTab = args.showOnlyCreditsTab

    /**
     * Property initializers and init blocks run in textual order. This block must stay below
     * initiative, and the job only reads constructor parameters and that property, not the flows
     * declared further down.
     */
    init {
        shouldRedirectToInitiativeJob()
    }

    /**
     * Flow that provides the information to render the top bar in the UI.
     */
    private val topBarFlow = remoteTextRepository.dictionaryWrapperFlow
        .map { dictionaryWrapper ->
            BravetroTopBarState(
                title = dictionaryWrapper.get("mobileapp_label_sustainability_title"),
                titleColor = Color.White,
                leftAction = BravetroTopBarIconAction(
                    id = TOP_BAR_ACTION_ID_SHOW_INFO,
                    iconResId = R.drawable.ic_help_outline_white
                )
            )
        }
        .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Flow that provides the information to render the header in the UI.
     */
    private val headerFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { dictionaryWrapper, config ->
        SustainabilityHomeUIState.Enabled.Header(
            title = dictionaryWrapper.get("mobileapp_label_sustainability_header_title"),
            description = dictionaryWrapper.get("mobileapp_label_sustainability_header_description"),
            imageUrl = config.sustainability?.sustainabilityIconUrl.orEmpty()
        )
    }.stateInViewModelScopeWhileSubscribed(SustainabilityHomeUIState.Enabled.Header())

    /**
     * Flow of the tooltip configuration related to this screen.
     */
    private val tooltipFlow = tooltipRepository.getTooltipFlow(BravetroTooltips.Sustainability)
        .stateInViewModelScopeWhileSubscribed(null)

    /**
     * Job used to redirect to a different screen, if an action is needed by the deep link
     */
    private fun shouldRedirectToInitiativeJob() = launchCoroutine {
        if (initiative == null) {
            return@launchCoroutine
        }

        // When home page access is disabled, every deep link leads to Back, whatever the
        // initiative. When it is enabled, an unknown value or a disabled feature yields null and
        // the screen stays as it is.
        val deepLinkRedirect = if (sustainabilityRepository.isHomePageAccessEnabledSuspend()) {
            when (initiative) {
                URI_INITIATIVE_AWORLD -> if (sustainabilityRepository.isAworldEnabledSuspend()) {
                    Event.DeepLinkRedirect.Aworld
                } else {
                    null
                }

                URI_INITIATIVE_PRODUCTS_RECOGNITION -> if (sustainabilityRepository.isProductRecognitionEnabledSuspend()) {
                    Event.DeepLinkRedirect.ProductsRecognition
                } else {
                    null
                }

                URI_INITIATIVE_PRODUCTS_DISPOSAL -> if (sustainabilityRepository.isProductDisposalEnabledSuspend()) {
                    Event.DeepLinkRedirect.ProductsDisposal
                } else {
                    null
                }

                // Unlike the other initiatives, no feature flag is checked here. If the refresh
                // throws, the coroutine ends before the redirect is propagated.
                URI_INITIATIVE_CORIPET_DASHBOARD -> {
                    refreshCoripetAndCheckInformativeSuspend()
                    Event.DeepLinkRedirect.Coripet
                }

                URI_INITIATIVE_CORIPET -> {
                    refreshCoripetAndCheckInformativeSuspend()
                    Event.DeepLinkRedirect.Coripet
                }

                URI_INITIATIVE_GAMIFICATION -> if (sustainabilityRepository.isGamificationEnabledSuspend()) {
                    Event.DeepLinkRedirect.SvGamification
                } else {
                    null
                }

                URI_INITIATIVE_THUN -> if (sustainabilityRepository.isThunEnabledSuspend()) {
                    Event.DeepLinkRedirect.Thun
                } else {
                    null
                }

                else -> null
            }
        } else {
            // The elvis applies to the whole if/else. Back is never null, so only the enabled
            // branch can return early.
            Event.DeepLinkRedirect.Back
        } ?: return@launchCoroutine

        propagateEvent(deepLinkRedirect)
    }

    /**
     * Flow used to retrieve the information of currently enabled initiatives.
     */
    private val initiativesFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        sustainabilityRepository.enabledInitiativesFlow,
        sustainabilityRepository.incomingInitiativesFlow,
        sustainabilityRepository.gamificationTouchpointVisibilityFlow { touchpoints -> touchpoints.homepageSpotlightAndSustainability },
        tooltipFlow
    ) { dictionaryWrapper, activeInitiatives, incomingInitiatives, showGamification, tooltip ->
        val initiativesList =
            mutableListOf<Initiatives.Initiative>()

        // The active section title is added only when incoming initiatives exist as well. It is
        // added before filtering, so it also appears when every active item is a hidden
        // Gamification one.
        if (activeInitiatives.isNotEmpty()) {
            if (incomingInitiatives.isNotEmpty()) {
                initiativesList += Initiatives.Initiative.Title(
                    title = dictionaryWrapper.get("mobileapp_label_sustainability_section_active_initiatives_label")
                )
            }
            activeInitiatives.forEach { initiative ->
                if (showGamification || initiative !is SustainabilityInitiative.Gamification) {
                    // toSustainabilityCard suspends, and the Gamification case queries the
                    // repository. It runs again on every emission of any of the five sources.
                    initiativesList += initiative.toSustainabilityCard(
                        dictionaryWrapper,
                        tooltip
                    )
                }
            }
        }

        if (incomingInitiatives.isNotEmpty()) {
            initiativesList += Initiatives.Initiative.Title(
                title = dictionaryWrapper.get("mobileapp_label_sustainability_section_incoming_initiatives_label")
            )
            incomingInitiatives.forEach { incomingInitiative ->
                if (showGamification || incomingInitiative !is SustainabilityInitiative.Gamification) {
                    initiativesList += incomingInitiative.toSustainabilityCard(
                        dictionaryWrapper,
                        tooltip
                    )
                }
            }
        }

        Initiatives(
            label = dictionaryWrapper.get("mobileapp_label_sustainability_tab_initiatives"),
            initiatives = initiativesList
        )
    }.stateInViewModelScopeWhileSubscribed(Initiatives())

    /**
     * Flow that contains the part of the UI that is rendered only if the guest mode credits is active.
     */
    internal val guestTabFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { dictionaryWrapper, config ->
        Credits.Guest(
            label = dictionaryWrapper.get("mobileapp_label_sustainability_tab_credits"),
            description = dictionaryWrapper.get("mobileapp_label_sustainability_guest_credits_description"),
            imageUrl = config.sustainability?.sustainabilityCreditsGuestUserIconUrl.orEmpty(),
            button = ButtonState(dictionaryWrapper.get("mobileapp_label_sustainability_guest_credits_button"))
        )
    }.stateInViewModelScopeWhileSubscribed(Credits.Guest())

    /**
     * Flow rendered in the No Initiative Credits tab.
     */
    internal val noCreditsInitiativesTabFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { dictionaryWrapper, config ->
        Credits.Unavailable(
            label = dictionaryWrapper.get("mobileapp_label_sustainability_tab_credits"),
            description = dictionaryWrapper.get("mobileapp_label_sustainability_no_credits_initiatives_description"),
            imageUrl = config.sustainability?.sustainabilityNoInitiativesIconUrl.orEmpty()
        )
    }.stateInViewModelScopeWhileSubscribed(
        Credits.Unavailable()
    )

    /**
     * Internal flow holding the result of the last user's credits refresh.
     */
    private val _refreshCreditsFlow: MutableStateFlow<Result<SustainabilityCreditsGetResponse>?> =
        MutableStateFlow(null)

    /**
     * Flow that contains the list of the sustainability initiative codes.
     */
    private val initiativeCodeListFlow = combine(
        sustainabilityRepository.gamificationFlow.map { it?.initiativeInfo?.initiativeCode },
        sustainabilityRepository.thunFlow.map { it?.initiativeInfo?.initiativeCode },
    ) { gameCreditInitiativeCode, collectionCreditsInitiativeCode ->
        listOfNotNull(
            gameCreditInitiativeCode,
            collectionCreditsInitiativeCode
        )
    }

    /**
     * Flow that contains the response received from the backend when the user credits the refresh procedure is triggered.
     */
    private val refreshedCreditsResponseFlow =
        _refreshCreditsFlow.asStateFlow().map { it?.getOrNull() }

    /**
     * Flow that contains the list of the user's credits for an initiative.
     */
    private val refreshCreditsFlow = combine(
        refreshedCreditsResponseFlow,
        sustainabilityRepository.gamificationFlow.map { it?.initiativeInfo?.initiativeCode.orEmpty() },
        sustainabilityRepository.thunFlow.map { it?.initiativeInfo?.initiativeCode.orEmpty() },
        initiativeCodeListFlow,
        remoteTextRepository.dictionaryWrapperFlow
    ) { response, gameCreditInitiativeCode, collectionCreditsInitiativeCode, initiativeCodeList, dictionaryWrapper ->
        if (response == null) {
            // Without a successful refresh, the accordion list is empty.
            emptyList()
        } else {
            getCreditsList(
                dictionaryWrapper,
                gameCreditInitiativeCode,
                collectionCreditsInitiativeCode,
                initiativeCodeList,
                response.sustainabilityUserCredits ?: emptyList()
            )
        }
    }

    /**
     * Flow of the amount of green daisies available to the current user.
     */
    private val greenDaisiesAmountFlow = sustainabilityRepository.gamificationFlow
        .combine(refreshedCreditsResponseFlow) { gamificationResponse, creditsGetResponse ->
            creditsGetResponse?.sustainabilityCommunityCredits
                ?.find { it.sustainabilityInitiativeCode == gamificationResponse?.initiativeInfo?.initiativeCode }
                ?.credits
                .orZero()
        }
        .stateInViewModelScopeWhileSubscribed(0L)

    /**
     * Flow of small goal value for the daisies counter.
     */
    private val smallGoalFlow = sustainabilityRepository.gamificationFlow
        .map { it?.creditsSmallGoal ?: SMALL_GOAL_FALLBACK }
        .stateInViewModelScopeWhileSubscribed(SMALL_GOAL_FALLBACK)

    /**
     * Flow of big goal value for the daisies counter.
     */
    private val bigGoalFlow = sustainabilityRepository.gamificationFlow
        .map { it?.creditsBigGoal ?: BIG_GOAL_FALLBACK }
        .stateInViewModelScopeWhileSubscribed(BIG_GOAL_FALLBACK)

    /**
     * Flow of boolean that indicates whether the daisies counter is in its after 9 days phase.
     */
    private val isAfter9DaysFlow =
        sustainabilityRepository.gamificationFlow.combine(refreshedCreditsResponseFlow) { gamificationResponse, creditsGetResponse ->
            isAfter9DaysFlow(gamificationResponse, creditsGetResponse)
        }
            .stateInViewModelScopeWhileSubscribed(false)

    /**
     * Flow of [DaisiesCounterMode] used to manage the daisies counter.
     */
    private val daisiesCounterModeFlow = combine(
        greenDaisiesAmountFlow,
        smallGoalFlow,
        bigGoalFlow,
        isAfter9DaysFlow
    ) { greenDaisiesAmount, smallGoal, bigGoal, isAfter9Days ->
        when {
            // Branch order is the precedence. The days-after flag overrides both goals, and the
            // big goal is checked before the small one. Comparisons are inclusive: with small
            // 2500000 and big 5000000, an amount of 2500000 gives AfterThreshold1Mode and 5000000
            // gives AfterThreshold2Mode. Hidden is never produced here; it is only the state value
            // before this combine first emits.
            isAfter9Days -> DaisiesCounterMode.After9DaysMode
            greenDaisiesAmount >= bigGoal -> DaisiesCounterMode.AfterThreshold2Mode
            greenDaisiesAmount >= smallGoal -> DaisiesCounterMode.AfterThreshold1Mode
            else -> DaisiesCounterMode.InitialMode
        }
    }.stateInViewModelScopeWhileSubscribed(DaisiesCounterMode.Hidden)

    /**
     * Flow of [SVGamificationProfile] for the user, if the daisies counter is active.
     */
    private val refreshedSvProfileFlow: Flow<SVGamificationProfile?> = daisiesCounterModeFlow
        .combine(sustainabilityRepository.gamificationFlow) { daisiesCounterMode, gamificationInitiative ->
            Pair(daisiesCounterMode, gamificationInitiative)
        }
        .flatMapLatest { (daisiesCounterMode, gamificationInitiative) ->
            if (daisiesCounterMode == DaisiesCounterMode.Hidden || gamificationInitiative == null) {
                // flatMapLatest cancels the profile subscription whenever the counter is hidden or
                // no gamification initiative exists, so the profile is collected only while it can
                // be shown.
                flowOf(null)
            } else {
                RefreshedSvProfileMapFlow(gamificationRepository.profileFlow.filterNotNull())
            }
        }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * Flow of [DaisyCounterState.TeamsState] used to manage the team competition data.
     */
    private val teamsStateFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        refreshedSvProfileFlow,
        daisiesCounterModeFlow
    ) { dictionaryWrapper, svProfile, daisiesCounterMode ->
        teamsStateFunction(dictionaryWrapper, svProfile, daisiesCounterMode)
    }.stateInViewModelScopeWhileSubscribed(
        DaisyCounterState.TeamsState.NoOneWon
    )

    /**
     * Flow of current daisies counter state information.
     */
    private val daisiesCounterStateFlow = combine(
        gamificationRepository.isUserOnboardedFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        sustainabilityRepository.gamificationFlow,
        daisiesCounterModeFlow,
        greenDaisiesAmountFlow,
        smallGoalFlow,
        bigGoalFlow,
        teamsStateFlow
    ) { isUserOnboarded, dictionaryWrapper, gamificationInitiative, daisiesCounterMode, greenDaisiesAmount, smallGoal, bigGoal, teamsState ->
        // No counter when there is no gamification initiative; the Hidden mode gives none either.
        gamificationInitiative?.let {
            gamificationDaisiesState(
                followTeamsEnabled = isUserOnboarded,
                dictionary = dictionaryWrapper,
                remoteConfig = gamificationInitiative,
                mode = daisiesCounterMode,
                daisiesCount = greenDaisiesAmount,
                smallGoal = smallGoal,
                bigGoal = bigGoal,
                teamsState = teamsState
            )
        }
    }.manageLoading()

    /**
     * Flow used to render the final -not loading- UI state for the credits tab.
     */
    internal val creditsAvailableTabFlow: Flow<Credits> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        daisiesCounterStateFlow,
        refreshCreditsFlow
    ) { dictionaryWrapper, daisyCounterState, accordionModelList ->
        Available(
            label = dictionaryWrapper.get("mobileapp_label_sustainability_tab_credits"),
            creditsTitle = if (showOnlyCreditsTab) dictionaryWrapper.get("mobileapp_label_sustainability_title_credits") else null,
            mainDescription = dictionaryWrapper.get("mobileapp_label_sustainability_tab_credits_description"),
            cards = listOf(
                Available.Card(
                    dictionaryWrapper.get("mobileapp_label_sustainability_edition_show_more") +
                            "<br>" +
                            dictionaryWrapper.get("mobileapp_label_sustainability_edition_show_more_main"),
                    null,
                    null,
                    true
                )
            ),
            accordions = accordionModelList,
            daisiesCounterCard = daisyCounterState
        )
    }.toResult().let { result ->
        CreditsErrorFlow(result, this)
    }

    /**
     * Flow that contains the [SustainabilityHomeUIState] sub class related to the user credits associated to initiatives tab.
     */
    private val creditsFlow = userRepository.userResultFlow.mapNotNull { userResult -> userResult.data?.isGuest }
        .combine(sustainabilityRepository.creditsInitiativesFlow) { isGuest, initiatives ->
            isGuest to initiatives
        }
        .flatMapLatest { (isGuest, initiatives) ->
            when {
                isGuest -> guestTabFlow
                initiatives.isEmpty() -> noCreditsInitiativesTabFlow
                else -> creditsAvailableTabFlow
            }
        }
        .stateInViewModelScopeWhileSubscribed(Credits.Invalid)

    /**
     * Flow used to render the page swipeable area.
     */
    private val pagerFlow: StateFlow<List<SustainabilityHomeUIState.Enabled.Page>> = (if (showOnlyCreditsTab) {
        creditsFlow.map { credits -> listOf<SustainabilityHomeUIState.Enabled.Page>(credits) }
    } else {
        combine(
            initiativesFlow,
            creditsFlow
        ) { initiatives, credits ->
            listOf(initiatives, credits)
        }
    })
        .stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Flow used to provide the information to render the UI if the sustainability home page is enabled.
     */
    internal val sustainabilityEnabledFlow = combine(
        topBarFlow,
        headerFlow,
        pagerFlow
    ) { topBarFlow, headerFlow, pagerFlow ->
        SustainabilityHomeUIState.Enabled(
            topBarState = topBarFlow,
            header = headerFlow,
            pagerItems = pagerFlow
        )
    }.stateInViewModelScopeWhileSubscribed(
        SustainabilityHomeUIState.Enabled()
    )

    /**
     * Flow used to provide the information to render the UI if the sustainability home page is disabled.
     */
    internal val sustainabilityDisabledFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { dictionaryWrapper, config ->
        SustainabilityHomeUIState.Disabled(
            title = dictionaryWrapper.get("mobileapp_label_sustainability_title"),
            description = dictionaryWrapper.get("mobileapp_label_sustainability_disabled_description"),
            imageUrl = config.sustainability?.sustainabilityIconUrl.orEmpty()
        )
    }.stateInViewModelScopeWhileSubscribed(
        SustainabilityHomeUIState.Disabled()
    )

    /**
     * Flow of [SustainabilityHomeUIState] that retrieve the correct data to manage the UI representation of this screen.
     */
    override val uiState: StateFlow<SustainabilityHomeUIState> = sustainabilityRepository.enabledInitiativesFlow
        .flatMapLatest { enabledInitiatives ->
            if (enabledInitiatives.isEmpty()) sustainabilityDisabledFlow else sustainabilityEnabledFlow
        }
        .stateInViewModelScopeWhileSubscribed(SustainabilityHomeUIState.Invalid)

    /**
     * Job used to show the informative bottom sheet of the sustainability section.
     */
    fun showInfoBottomSheetJob() = launchCoroutine {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()

        val title =
            dictionary.get("mobileapp_label_sustainability_info_dialog_title")
        val description =
            dictionary.get("mobileapp_label_sustainability_info_dialog_description")
        val dismissLabel = dictionary.get("mobileapp_button_ok_i_understood")

        val commonState = BravetroBottomSheetCommonState(
            title = title,
            showCloseButton = true,
            description = description,
            primaryButtonLabel = dismissLabel,
        )
        showBottomSheetSuspend(commonState)
    }

    /**
     * Job used to perform the sustainability credits refresh procedure.
     */
    fun refreshCreditsJob() = launchCoroutine {
        // initiativeCodeListFlow is a plain combine, so first() waits until both gamificationFlow
        // and thunFlow have emitted once. With neither code present no request is made, and the
        // previous result stays in place.
        val initiativeCodeList = initiativeCodeListFlow.first()
        if (initiativeCodeList.isEmpty()) {
            return@launchCoroutine
        }
        // The failure is never thrown, so a failed credits request never reaches the error bottom
        // sheet. It is stored only when no earlier result exists; otherwise that result stays.
        _refreshCreditsFlow.value = runCatching {
            sustainabilityRepository.getSustainabilityCreditsSuspend(initiativeCodeList)
        }.let { result -> if (result.isFailure) _refreshCreditsFlow.value ?: result else result }
    }

    /**
     * Job used to perform the refresh of the [SVGamificationProfile] of the current user.
     */
    fun refreshGamificationProfileJob() = launchCoroutine {
        gamificationRepository.refreshProfileSuspend()
    }

    /**
     * Job used to open the Unity activity.
     */
    fun openUnityJob() = launchCoroutineWithLoading {
        val svToken = gamificationRepository.getSvGamificationTokenSuspend()

        val params = UnityLauncherBundle(
            token = svToken,
            mode = UnityLauncherBundle.Mode.OpenTeamRank
        )
        propagateEvent(Event.OpenUnity(params))
    }

    /**
     * Flow of [BravetroSnackBarState] used to manage the snackbar.
     */
    private val _snackbarFlow = MutableSharedFlow<BravetroSnackBarState>()

    /**
     * Read-only flow of [BravetroSnackBarState] exposed to the UI.
     */
    val snackbarFlow = _snackbarFlow.asSharedFlow()

    /**
     * Job used to refresh the current coripet data and verify whether to show the target reached snackbar
     */
    fun refreshCoripetSnackbarJob() = launchCoroutine {
        // Any failure is treated as target not reached, so no snackbar and no error is shown.
        val targetReached = runCatching { coripetRepository.isTargetReachedSuspend() }.getOrDefault(false)
        if(!targetReached) return@launchCoroutine
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        // A MutableSharedFlow with no replay or buffer drops the value when nothing is collecting,
        // so the snackbar is shown only if the UI is subscribed at this moment.
        _snackbarFlow.emit(
            BravetroSnackBarState(
                id = SNACKBAR_ID_CORIPET,
                leftAction = BravetroSnackbarAction.Icon(R.drawable.ic_close_white),
                rightAction = BravetroSnackbarAction.Icon(R.drawable.icona_servizi_coripet_dettaglio),
                type = InAppMessageType.TYPE_M3.toString(),
                message = dictionary.get("mobileapp_label_coripet_in_app_message_label"),
                backgroundColor = BravetroColor.in_app_msg_bg_cerulean,
                textColor = Color.White
            )
        )
    }

    /**
     * [ITooltipViewModel] implementation that set the tooltip related to this screen with the [tooltipId] as seen on the remote source.
     */
    override fun updateTooltipStatusAsSeenJob(tooltipId: String) = launchCoroutineWithLoading {
        tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId)
    }

    /**
     * Job used to first verify whether the information consents have been viewed for this coripet initiative to run the redirection.
     */
    fun redirectToCoripetJob() = launchCoroutineWithLoading {
        redirectToCoripetSuspend()
    }

    /**
     * Job used to set the coripet information consents as viewed and then run the redirection.
     */
    fun acceptCoripetConsentsJob() = launchCoroutineWithLoading {
        // The informative is marked viewed before redirecting. If that Rx call fails, await throws
        // and no redirect happens.
        coripetRepository.setCoripetInformativeAsViewed().await()
        redirectToCoripetSuspend()
    }

    /**
     * Job used to trigger the [Event.OpenGamificationWebView] event
     *
     * @param url of the current team project and competition stored in the corresponding [SVGamificationProfile] object.
     */
    fun onTeamProjectClickedJob(url: String) =
        launchCoroutine {
            propagateEvent(Event.OpenGamificationWebView(UrlInfo(url = url)))
        }

    /**
     * Callback overriding the default error bottom sheet to provide the data to interact with the UI
     * if [error] is a [SustainabilityCoripetInformativeNotAccepted].
     * This is needed to display the Dialog that contains the informative consents disclaimer.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        // The dictionary is loaded even for errors handled by the default sheet. Only the
        // not-accepted error gets the consent sheet, tagged with REQ_CODE_CORIPET_CONSENTS.
        if (error !is SustainabilityCoripetInformativeNotAccepted) {
            return super.manageErrorBottomSheetSuspend(error)
        }
        trackingHelper.trackPage_Sustainability_Sostebilita_Consensi_Privacy()
        // A missing user or cooperative code becomes an empty string, which leads to the generic
        // description.
        val communityCode = userRepository.getUserResultSuspend().data?.cooperativeCode ?: ""

        val title =
            dictionary.get("mobileapp_label_coripet_legal_informative_title")
        val description =
            getCoripetInformativeDescription(communityCode, dictionary)
        val dismissLabel = dictionary.get("mobileapp_button_continue")

        return BravetroBottomSheetCommonState(
            title = title,
            showCloseButton = true,
            description = description,
            primaryButtonLabel = dismissLabel,
            reqCode = REQ_CODE_CORIPET_CONSENTS
        )
    }

    /**
     * Suspending method that first verify whether the informative consents have been viewed for this coripet initiative and then runs the redirection.
     */
    private suspend fun redirectToCoripetSuspend() {
        // If the refresh throws, Event.Coripet is not propagated.
        refreshCoripetAndCheckInformativeSuspend()
        propagateEvent(Event.Coripet)
    }

    /**
     * Suspending method that provides the logic to refresh the Coripet related data and verify whether the informative consents have been viewed.
     */
    private suspend fun refreshCoripetAndCheckInformativeSuspend() {
        // Order matters: success returns at once; a not-accepted informative error is rethrown
        // only for user type 2; any other error the repository reports as default is swallowed;
        // everything else is rethrown. For other user types, a not-accepted error falls through to
        // the default-error check.
        val result = coripetRepository.refreshCoripetDataSuspend()
        if (!result.isError) return
        // The non-null assertion relies on isError() meaning error is set.
        val error = result.error!!
        val user = userRepository.getUserResultSuspend().data
        if (user?.userType == C.USER_TYPE_BIMODAL && error is SustainabilityCoripetInformativeNotAccepted) {
            throw error
        }
        if (coripetRepository.isDefaultError(error)) return
        throw error
    }

    /**
     * Suspending function used to map a [SustainabilityInitiative] into the card displayed on the Sustainability Initiatives tab.
     * @param dictionary Dictionary wrapper from which retrieve the labels.
     * @param tooltip Tooltip configuration used for the Coripet card.
     */
    private suspend fun SustainabilityInitiative.toSustainabilityCard(
        dictionary: DictionaryWrapper,
        tooltip: RecommendationsTooltip?
    ): Initiatives.Initiative.Card = when (this) {
        is SustainabilityInitiative.ProductRecognition -> Initiatives.Initiative.Card.ProductRecognition(
            title = dictionary.get("mobileapp_label_sustainability_product_recognition_section_title_label"),
            description = dictionary.get("mobileapp_label_sustainability_product_recognition_section_card_description_label"),
            iconUrl = initiativeInfo?.iconUrl ?: "",
            grantsCredits = initiativeInfo?.grantsCredits ?: false,
            grantsCreditsLabel = dictionary.get("mobileapp_label_sustainability_initiative_get_credits")
        )

        is SustainabilityInitiative.ProductDisposal -> Initiatives.Initiative.Card.ProductDisposal(
            title = dictionary.get("mobileapp_label_sustainability_disposal_section_title_label"),
            description = dictionary.get("mobileapp_label_sustainability_disposal_section_card_description_label"),
            iconUrl = initiativeInfo?.iconUrl ?: "",
            grantsCredits = initiativeInfo?.grantsCredits ?: false,
            grantsCreditsLabel = dictionary.get("mobileapp_label_sustainability_initiative_get_credits")
        )

        is SustainabilityInitiative.Coripet -> Initiatives.Initiative.Card.Coripet(
            title = dictionary.get("mobileapp_label_sustainability_coripet_section_card_title_label"),
            description = dictionary.get("mobileapp_label_sustainability_coripet_section_card_description_label"),
            iconUrl = initiativeInfo?.iconUrl ?: "",
            grantsCredits = initiativeInfo?.grantsCredits ?: false,
            grantsCreditsLabel = dictionary.get("mobileapp_label_sustainability_initiative_get_credits"),
            tooltipState = tooltip.shouldDisplay(tooltipId = URI_INITIATIVE_CORIPET)
        )

        is SustainabilityInitiative.Aworld -> Initiatives.Initiative.Card.Aworld(
            title = dictionary.get("mobileapp_label_aworld_initiative_environment_missions_title"),
            description = dictionary.get("mobileapp_label_aworld_initiative_environment_missions_description"),
            iconUrl = initiativeInfo?.iconUrl ?: "",
            grantsCredits = initiativeInfo?.grantsCredits ?: false,
            grantsCreditsLabel = dictionary.get("mobileapp_label_sustainability_initiative_get_credits")
        )

        is SustainabilityInitiative.Gamification -> Initiatives.Initiative.Card.Gamification(
            title = dictionary.get("mobileapp_label_sustainability_sv_gamification_section_card_title_label"),
            description = dictionary.get("mobileapp_label_sustainability_sv_gamification_section_card_description_label"),
            iconUrl = initiativeInfo?.iconUrl ?: "",
            grantsCredits = initiativeInfo?.grantsCredits ?: false,
            grantsCreditsLabel = dictionary.get("mobileapp_label_sustainability_initiative_get_credits"),
            editionNumber = gamificationRepository.getCurrentWorldEditionTrackingSuspend().toInt()
                .toString()
        )

        is SustainabilityInitiative.Thun -> Initiatives.Initiative.Card.Thun(
            title = dictionary.get("mobileapp_label_sustainability_short_collection_section_card_title_label"),
            description = dictionary.get("mobileapp_label_sustainability_short_collection_section_card_description_label"),
            iconUrl = initiativeInfo?.iconUrl ?: "",
            grantsCredits = initiativeInfo?.grantsCredits ?: false,
            grantsCreditsLabel = dictionary.get("mobileapp_label_sustainability_initiative_get_credits")
        )
    }

    /**
     * Function used to map the response from the sustainability credits request into the accordion list used to render the credits interface.
     */
    private fun getCreditsList(
        dictionary: DictionaryWrapper,
        gameCreditInitiativeCode: String,
        collectionCreditsInitiativeCode: String,
        initiativeCodeList: List<String>,
        userCredits: List<SustainabilityCreditsInfo>
    ) = mutableListOf<Available.Accordion>().apply {
        val childGameLabel =
            dictionary.get("mobileapp_label_sustainability_your_game_credits_gam23")
        // rounded is left at its default false, so amounts are shown unrounded.
        val (yourCredits, yourCreditsList) = initiativeCodeList.generateAccordionChildModelView(
            userCredits,
            gameCreditInitiativeCode,
            collectionCreditsInitiativeCode,
            childGameLabel,
            dictionary.getFormattedLabel(
                "mobileapp_label_sustainability_%s_%s_credits_%s",
                "your",
                "collection",
                collectionCreditsInitiativeCode.lowercase()
            ),
        )
        // When no code matched a child, the accordion is omitted entirely.
        if (yourCreditsList.isNotEmpty()) {
            add(
                Available.Accordion(
                    text = dictionary.get("mobileapp_label_sustainability_tab_credits_your_credits"),
                    credits = yourCredits,
                    children = yourCreditsList
                )
            )
        }
    }

    /**
     * Function used to prepare the accordion child list items and the total of the credits,
     * optionally rounding each amount down to the hundreds.
     */
    private fun List<String>.generateAccordionChildModelView(
        userCredits: List<SustainabilityCreditsInfo>,
        gameCreditInitiativeCode: String,
        collectionCreditsInitiativeCode: String,
        childGameLabel: String,
        childCollectionLabel: String,
        rounded: Boolean = false
    ): Pair<String, List<Child>> {
        // The total adds every code in the receiver, including codes that map to no child.
        // Example: game 300 and collection 1250 give "1550" unrounded; rounded, 1250 floorDiv 100
        // gives 1200, so the total is "1500".
        var yourCredits = 0L
        val children = mapNotNull {
            val credits = userCredits.find { credit ->
                credit.sustainabilityInitiativeCode == it
            }?.credits.orZero()
            // floorDiv rounds toward negative infinity, so -50 becomes -100 when rounded.
            val shownCredits = if (rounded) credits.floorDiv(100L) * 100L else credits.orZero()
            yourCredits += shownCredits
            // If both initiative codes are equal, the game branch wins.
            when (it) {
                gameCreditInitiativeCode -> Child(
                    text = childGameLabel,
                    credits = shownCredits.toString()
                )

                collectionCreditsInitiativeCode -> Child(
                    text = childCollectionLabel,
                    credits = shownCredits.toString()
                )

                else -> null
            }
        }
        return Pair(
            yourCredits.toString(),
            children
        )
    }

    /**
     * Function used to provide the correct label using the label key specified in the [labelBase] format and replacing the
     * [yourOrCommunity], [gameOrCollection] and [initiativeCode] placeholders.
     */
    private fun DictionaryWrapper.getFormattedLabel(
        labelBase: String,
        yourOrCommunity: String,
        gameOrCollection: String,
        initiativeCode: String
    ) =
        String.format(labelBase, yourOrCommunity, gameOrCollection, initiativeCode).let { formatted ->
            get(formatted)
        }

    /**
     * Function used to fetch the correct Coripet description label based on the [communityCode].
     * The community specific label is used only if the dictionary contains it.
     */
    private fun getCoripetInformativeDescription(
        communityCode: String?,
        dictionary: DictionaryWrapper
    ): String {
        // Example: community code "ABC" gives the key ending in "_abc". An empty code gives a key
        // ending in "_", which normally falls back to the generic text.
        val key = "mobileapp_label_coripet_legal_informative_description_${
            communityCode?.lowercase(Locale.getDefault())
        }"
        // A lookup returning the key itself is treated as a missing label.
        val communityDescription = dictionary.get(key).takeIf { it != key }

        return communityDescription ?: dictionary.get("mobileapp_label_coripet_legal_informative_description")
    }

    /**
     * Enum representing the possible variants for the daisies counter card.
     */
    enum class DaisiesCounterMode(val threshold1Reached: Boolean) {
        /**
         * threshold1Reached is true for every mode from the small goal onwards; teamsStateFlow
         * relies on it.
         */
        Hidden(false),
        InitialMode(false),
        AfterThreshold1Mode(true),
        AfterThreshold2Mode(true),
        After9DaysMode(true);
    }

    /**
     * Interface that identify the possible behaviours triggered by the user actions.
     */
    sealed interface Event {
        data class OpenUnity(
            val bundle: UnityLauncherBundle
        ) : Event

        data object Coripet : Event

        data class OpenGamificationWebView(val urlInfo: UrlInfo) : Event

        /**
         * Redirections requested by the deep link that opened this screen.
         */
        sealed interface DeepLinkRedirect : Event {
            data object Aworld : DeepLinkRedirect
            data object ProductsRecognition : DeepLinkRedirect
            data object ProductsDisposal : DeepLinkRedirect
            data object Thun : DeepLinkRedirect
            data object Coripet : DeepLinkRedirect
            data object SvGamification : DeepLinkRedirect
            /**
             * Emitted when home page access is disabled, whatever initiative the deep link asked
             * for.
             */
            data object Back : DeepLinkRedirect
        }
    }
}
