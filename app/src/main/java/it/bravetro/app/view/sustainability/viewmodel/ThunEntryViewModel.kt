/*
 * Builds the state of a collection landing screen by combining the initiative config, the label
 * dictionary, the user and a credits result into a toolbar and two sections, rebuilt whenever any
 * source emits while the UI is subscribed. User actions run as coroutines and end in one-off
 * Events or bottom sheets. Opening the scanner depends on consent: without it, a privacy sheet
 * carrying REQ_CODE_CONSENT_NOT_FOUND is shown, and acceptConsentsJob then re-runs the same scan
 * path. Redeem results pass through a nullable state flow that init observes, showing each result
 * as a sheet and then clearing it.
 */
package it.bravetro.app.view.sustainability.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.ThunRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.sustainability.modelview.ThunCodeResult
import it.bravetro.app.view.sustainability.state.ThunEntryUIState
import it.bravetro.app.view.sustainability.tracking.ThunTrackingManager
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class ThunEntryViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val sustainabilityRepository: SustainabilityRepository,
    override val remoteConfig: RemoteConfig,
    private val thunRepository: ThunRepository
) : AComposeViewModel<ThunEntryUIState, ThunEntryViewModel.Event>() {

    /**
     * One-off navigation requests sent through propagateEvent; OpenQrScanner is sent only after
     * hasConsentsSuspend returns true.
     */
    sealed interface Event {
        data object OpenQrScanner : Event
        data class OpenWebView(
            val urlInfo: UrlInfo
        ) : Event
    }

    /**
     * Holds the default BravetroTopBarState until the label flow emits its first title.
     */
    private val toolbarFlow: StateFlow<BravetroTopBarState> = remoteTextRepository.getLabelFlow("mobileapp_label_short_collection_landing_title_label")
        .map { BravetroTopBarState(it) }
        .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Dropping nulls means both section flows keep their initial values until a config exists,
     * since combine waits for every source to emit once.
     */
    private val thunConfigFlow = sustainabilityRepository.thunFlow.filterNotNull()

    /**
     * Rebuilt on any change to the config, labels or user, including a switch between guest and
     * logged-in.
     */
    private val firstSectionFlow = combine(
        thunConfigFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        userRepository.userFlow
    ) { thunConfig, labelDictionary, user ->
        getFirstSectionUiModel(thunConfig, labelDictionary, user)
    }.stateInViewModelScopeWhileSubscribed(ThunEntryUIState.FirstSection())

    /**
     * Starts as a failure, so no credits card is built until refreshCreditsCardJob produces a
     * success.
     */
    private val _creditsResultFlow = MutableStateFlow(defaultCreditsError())

    private val creditsResultFlow = _creditsResultFlow.asStateFlow()

    /**
     * A null gamification value maps to an empty icon URL, so this source always emits and never
     * blocks the combine.
     */
    private val secondSectionFlow = combine(
        thunConfigFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        userRepository.userFlow,
        creditsResultFlow,
        sustainabilityRepository.gamificationFlow.map { it?.sustainabilitySimpleIconUrl.orEmpty() }
    ) { thunConfig, labelDictionary, user, creditsResult, sustainabilityIcon ->
        getSecondSectionUiModel(
            thunConfig, labelDictionary, user, creditsResult, sustainabilityIcon
        )
    }.stateInViewModelScopeWhileSubscribed(ThunEntryUIState.SecondSection.Invalid)

    /**
     * Screen state seen by the UI; it falls back to ThunEntryUIState() until all three parts have
     * emitted.
     */
    override val uiState: StateFlow<ThunEntryUIState> = combine(
        toolbarFlow,
        firstSectionFlow,
        secondSectionFlow
    ) { toolbar, firstSection, secondSection ->
        ThunEntryUIState(
            toolbarTitleModule = toolbar,
            firstSectionModel = firstSection,
            secondSectionModel = secondSection
        )
    }.stateInViewModelScopeWhileSubscribed(ThunEntryUIState())

    /**
     * Null means no redeem result is waiting to be shown.
     */
    private val _redeemCodeFlow = MutableStateFlow<ThunCodeResult?>(null)

    private val redeemCodeFlow: Flow<ThunCodeResult> = _redeemCodeFlow
        .filterNotNull()

    init {
        // Sends a page-view tracking call with the guest flag once, when the view model is
        // created.
        launchCoroutine {
            ThunTrackingManager.paginaCollection(null, userRepository.isUserGuestSuspend())
        }

        // Shows the outcome of a redeemed code, then clears it so it is shown only once
        _redeemCodeFlow.combine(
            remoteTextRepository.dictionaryWrapperFlow
        ) { thunCodeResult, dictionary ->
            if (thunCodeResult == null) return@combine
            ThunTrackingManager.statoCodice(thunCodeResult)
            val model = thunCodeResult.getBravetroBottomSheetCommonState(dictionary, false)
            showBottomSheetSuspend(model)
            // Resetting to null re-emits into this combine, which returns early on null; without
            // the reset, a later dictionary emission would show the same sheet again.
            _redeemCodeFlow.value = null
        }.flowOn(dispatcher)
            .launchIn(viewModelScope)

    }

    fun tapOnScanQrJob() = launchCoroutine {
        tapOnScanQrSuspend()
    }

    /**
     * Shows loading while credits are fetched; a guest user gets the default failure, which hides
     * the card.
     */
    fun refreshCreditsCardJob() = launchCoroutineWithLoading {
        _creditsResultFlow.emit(refreshCreditsSuspend())
    }

    /**
     * The order matters: consent is stored before tapOnScanQrSuspend re-checks it, so the scanner
     * can open instead of the privacy sheet showing again.
     */
    fun acceptConsentsJob() = launchCoroutineWithLoading {
        ThunTrackingManager.tapSuCtaContinuaInformativaPrivacy()
        thunRepository.acceptConsentSuspend()
        tapOnScanQrSuspend()
    }

    fun firstSectionButtonClickedJob() = launchCoroutine {
        // Without a config or discovery URL, the tap does nothing: no tracking and no event.
        val discoveryUrl = sustainabilityRepository.getThunSuspend()?.discoveryUrl
            ?: return@launchCoroutine
        val isUserGuest = userRepository.isUserGuestSuspend()
        ThunTrackingManager.tapSuCtaScopriDiPiuSullaCollection(discoveryUrl, isUserGuest)
        val event = Event.OpenWebView(UrlInfo(discoveryUrl))
        propagateEvent(event)
    }

    fun redeemCodeJob(url: String) = launchCoroutine {
        // Reads the "code" query parameter; for example, "...?code=ABC" gives "ABC", and a missing
        // parameter gives an empty string, which is still passed to the repository.
        val code = Uri.parse(url).getQueryParameter(QUERY_PARAMETER_CODE).orEmpty()
        // Setting the value triggers the collector started in init, which tracks the result and
        // shows it.
        _redeemCodeFlow.value = thunRepository.redeemCodeSuspend(code)
    }

    private suspend fun tapOnScanQrSuspend() {
        // With consent, only the scanner event is sent and no sheet is shown.
        if (hasConsentsSuspend()) {
            return propagateEvent(Event.OpenQrScanner)
        }
        val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
        // An empty cooperative code is used when the user result carries no data.
        val coopCode = userRepository.getUserResultSuspend().data?.cooperativeCode.orEmpty()
        val bottomSheet = BravetroBottomSheetCommonState(
            title = labelDictionary.get("mobileapp_label_short_collection_legal_informative_title"),
            description = labelDictionary.getCooperativeLabel(
                "mobileapp_label_short_collection_legal_informative_description", coopCode
            ),
            primaryButtonLabel = labelDictionary.get("mobileapp_button_continue"),
            reqCode = REQ_CODE_CONSENT_NOT_FOUND
        )
        // The privacy sheet's tracking call is sent just before the sheet is shown.
        ThunTrackingManager.collectionInformativaPrivacy()
        showBottomSheetSuspend(bottomSheet)
    }

    private fun getFirstSectionUiModel(
        thunConfig: SustainabilityInitiative.Thun,
        labelDictionary: DictionaryWrapper,
        user: User
    ): ThunEntryUIState.FirstSection {
        // The scheduling check belongs to the User class; here it only decides whether the header
        // button is shown.
        val isThunActive = user.isValidInterval(thunConfig.initiativeDurationInterval)
        return if (user.isGuest) {
            ThunEntryUIState.FirstSection(
                imageUrl = thunConfig.firstSectionImageUrl.orEmpty(),
                description = labelDictionary.get("mobileapp_label_short_collection_landing_header_card_guest_title_label"),
                buttonLabel = labelDictionary.get("mobileapp_label_short_collection_landing_header_card_guest_button"),
                showButton = isThunActive
            )
        } else {
            ThunEntryUIState.FirstSection(
                imageUrl = thunConfig.firstSectionImageUrl.orEmpty(),
                description = labelDictionary.get("mobileapp_label_short_collection_landing_header_card_title_label"),
                buttonLabel = labelDictionary.get("mobileapp_label_short_collection_landing_header_card_button"),
                showButton = isThunActive
            )
        }
    }

    /**
     * Guests get a card with no credits; for them, the active check only changes the button label,
     * from the sign-in label while active to the plain login label otherwise.
     */
    private fun getSecondSectionUiModel(
        thunConfig: SustainabilityInitiative.Thun,
        labelDictionary: DictionaryWrapper,
        user: User,
        creditsResult: Result<String>,
        sustainabilitySimpleIconUrl: String
    ): ThunEntryUIState.SecondSection {
        val isThunActive = user.isValidInterval(thunConfig.initiativeDurationInterval)
        return if (user.isGuest) {
            ThunEntryUIState.SecondSection.Guest(
                imageUrl = thunConfig.secondSectionImageUrl.orEmpty(),
                title = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_guest_title_label"),
                description = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_guest_description_label"),
                buttonLabel = labelDictionary.get(
                    if (isThunActive) "mobileapp_label_short_collection_landing_card_info_guest_login_sigin_button"
                    else "mobileapp_button_login"
                ),
                bottomLabel = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_guest_footer_label")
            )
        } else {
            // Only logged-in users get the scanner button flag and a credits card, which may be
            // null.
            ThunEntryUIState.SecondSection.User(
                imageUrl = thunConfig.secondSectionImageUrl.orEmpty(),
                title = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_title_label"),
                description = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_description_label"),
                buttonLabel = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_scan_qr_button"),
                bottomLabel = labelDictionary.get("mobileapp_label_short_collection_landing_card_info_footer_label"),
                showScannerButton = isThunActive,
                creditsCard = getCreditsCardModel(
                    labelDictionary = labelDictionary,
                    creditsResult = creditsResult,
                    sustainabilitySimpleIconUrl = sustainabilitySimpleIconUrl
                )
            )
        }
    }

    /**
     * Returns null for a failed result, so the card disappears while credits are missing or not
     * yet loaded.
     */
    private fun getCreditsCardModel(
        labelDictionary: DictionaryWrapper,
        creditsResult: Result<String>,
        sustainabilitySimpleIconUrl: String
    ): ThunEntryUIState.SecondSection.User.CreditsCard? = creditsResult.getOrNull()?.let { credits ->
        ThunEntryUIState.SecondSection.User.CreditsCard(
            topImageUrl = sustainabilitySimpleIconUrl,
            creditsTitle = labelDictionary.get("mobileapp_label_short_collection_landing_card_green_daisies_info_title_label"),
            creditsDescription = labelDictionary.get("mobileapp_label_short_collection_landing_card_green_daisies_info_description_label"),
            credits = credits,
            showAllLabel = labelDictionary.get("mobileapp_label_short_collection_landing_card_green_daisies_info_show_all_button")
        )
    }

    /**
     * There are four outcomes: a guest gets a failure; no credits entry gives "0"; an entry with
     * null credits gives a failure; otherwise the credits value's string form is returned, for
     * example a value of 12 becomes "12".
     */
    private suspend fun refreshCreditsSuspend(): Result<String> {
        if (userRepository.isUserGuestSuspend()) return defaultCreditsError()
        // Falls back to an empty initiative code when the config or its info is missing, and the
        // request is still made.
        val initiativeCode = sustainabilityRepository.getThunSuspend()?.info?.initiativeCode.orEmpty()
        // No credits entry at all counts as zero, an entry without credits as an error
        val creditsInfo = sustainabilityRepository.getSustainabilityCreditsSuspend(listOf(initiativeCode))
            .sustainabilityUserCredits?.firstOrNull() ?: return Result.success("0")
        val credits = creditsInfo.credits?.toString() ?: return defaultCreditsError()
        return Result.success(credits)
    }

    /**
     * Uses the same failure type as the initial value of _creditsResultFlow, so the card stays
     * hidden in both cases.
     */
    private fun defaultCreditsError() = Result.failure<String>(RuntimeException("Credits not retrieved"))

    private suspend fun hasConsentsSuspend() = thunRepository.hasConsentsSuspend()

    companion object {
        // Request code placed on the privacy bottom sheet; it is public so code outside the class
        // can tell this sheet apart.
        const val REQ_CODE_CONSENT_NOT_FOUND = 999
        // Name of the query parameter that redeemCodeJob reads from the scanned URL.
        private const val QUERY_PARAMETER_CODE = "code"
    }

}
