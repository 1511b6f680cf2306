/*
 * Drives the mobile payment landing screen. Top bar, footer and add-card section flows are
 * combined into one UI state per user type, and `uiState` only leaves Invalid after `initFlow` has
 * refreshed the wallet. Each public action launches a coroutine that tracks analytics and usually
 * ends in an `Event` for the screen to navigate. Card availability reaches `userBimodalFlow` only
 * through `_hasCreditCardFlow`, which is filled while the screen calls `manageCreditCardsFlow`.
 * Two jobs start from `init`: tutorial redirection and marking mobile payment as shown.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.MobilePaymentRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import it.bravetro.app.view.mobilepayment.trackings.MobilePaymentFragmentTrackingHelper
import it.bravetro.app.view.utils.ParametricTermsPDFHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class BravetroPayLandingViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    termsPDFHelper: ParametricTermsPDFHelper,
    @DispatcherMain private val mainDispatcher: CoroutineDispatcher,
    private val mobilePaymentProvider: MobilePaymentProvider,
    private val mobilePaymentRepository: MobilePaymentRepository,
) : AComposeViewModel<BravetroPayLandingUIState, BravetroPayLandingViewModel.Event>() {

    companion object {
        /**
         * Set as `reqCode` on the error bottom sheet built for an `InitError`, so the screen can
         * tell an init failure from other errors, which get 0.
         */
        const val REQ_CODE_INIT_ERROR = 88
        const val REQ_CODE_DISABLE_WALLET = 89

        /**
         * Ids matched in `onTopBarActionJob`; `topBarMapFlow` puts only the menu id into the top
         * bar.
         */
        private const val TOP_BAR_ACTION_MENU = "top_bar_action_menu"
        private const val TOP_BAR_ACTION_TUTORIAL = "top_bar_action_tutorial"
    }

    /**
     * One-shot navigation requests sent through `propagateEvent`; the view model only emits them
     * and does not open screens itself.
     */
    sealed interface Event {
        data object CheckNotificationPermission : Event
        data object OpenSettings : Event
        data object OpenAddCard : Event
        data object OpenAddCreditCard : Event
        data object OpenCreditCardsList : Event
        data object OpenSecureYourDevice : Event
        data object OpenStoreLocator : Event
        data object OpenTutorial : Event
        data class OpenWebSection(val urlInfo: UrlInfo) : Event
        data object OpenMasterPassDetails : Event
        data object OpenTransactionMainNavigationActivity : Event
    }

    /**
     * Declared before `init` on purpose: properties initialize in declaration order, and the
     * tutorial job launched from `init` uses `trackingHelper`, so moving this below `init` could
     * leave it null when the job runs.
     */
    internal val trackingHelper = MobilePaymentFragmentTrackingHelper()

    init {
        redirectToTutorialIfNeededJob()
        updateBottomBarMobilePaymentNotificationEnabledJob()
    }

    private val isMobilePaymentEnabledFlow: Flow<Boolean> = mobilePaymentProvider
        .mobilePaymentEnabledFlow

    /**
     * Enabled gives exactly one right action, the more menu, with id `TOP_BAR_ACTION_MENU`;
     * disabled gives an empty list, so the menu disappears when mobile payment is turned off.
     */
    private fun topBarMapFlow(isMobilePaymentEnabled: Flow<Boolean>) = isMobilePaymentEnabled.map { enabled ->
        BravetroTopBarState(
            rightActions = if (enabled) {
                listOf(BravetroTopBarIconAction(
                    id = TOP_BAR_ACTION_MENU,
                    iconResId = R.drawable.ic_icon_free_more_menu_dark,
                    contentDescriptionResId = R.string.tb_description_more
                ))
            } else {
                emptyList()
            }
        )
    }

    /**
     * Until the enabled flag first emits, subscribers see an empty `BravetroTopBarState()`.
     */
    private val topBarFlow =
        topBarMapFlow(isMobilePaymentEnabledFlow)
        .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Recomputed whenever either the favorite store or the dictionary changes, with a fresh mapper
     * instance for each pair of values.
     */
    private val footerFlow = combine(
        userRepository.favoriteStoreFlow,
        remoteTextRepository.dictionaryWrapperFlow,
    ) { store, dictionaryWrapper ->
        BravetroPayLandingViewModelFooterFlow()(store, dictionaryWrapper)
    }.stateInViewModelScopeWhileSubscribed(BravetroPayLandingUIState.Footer())

    private fun addCardSectionMapFlow(dictionaryWrapperFlow: Flow<DictionaryWrapper>) =
        AddCardSectionFlow(dictionaryWrapperFlow)

    private val addCardSectionFlow =
        addCardSectionMapFlow(remoteTextRepository.dictionaryWrapperFlow)
            .stateInViewModelScopeWhileSubscribed(BravetroPayLandingUIState.NoCard.AddCardSection())

    /**
     * The constructor reference receives the four values in the order listed, so that order must
     * match `Light`'s parameters; nothing emits until every source has emitted once.
     */
    internal val userLightFlow = combine(
        topBarFlow,
        remoteTextRepository.getLabelFlow("mobileapp_label_mobile_payment_description"),
        addCardSectionFlow,
        footerFlow,
        BravetroPayLandingUIState::Light,
    ).stateInViewModelScopeWhileSubscribed(BravetroPayLandingUIState.Light())

    /**
     * Same shape as the Light state, but the description comes from the terms PDF helper so it can
     * carry the terms link.
     */
    internal val userBimodalNoCardFlow = combine(
        topBarFlow,
        termsPDFHelper.getTermsLabelFlow("mobileapp_label_masterpass_description"),
        addCardSectionFlow,
        footerFlow,
        BravetroPayLandingUIState::BimodalNoCard,
    ).stateInViewModelScopeWhileSubscribed(BravetroPayLandingUIState.BimodalNoCard())

    /**
     * Null means the card check has not finished yet. Only `hasCreditCardMapper` writes it, and
     * only on success, so a failed check keeps the last known value.
     */
    private val _hasCreditCardFlow = MutableStateFlow<Boolean?>(null)
    private val hasCreditCardFlow = _hasCreditCardFlow.asStateFlow()

    /**
     * The Boolean passed in is ignored. Auth is refreshed before the card query so the query runs
     * with current credentials. Any throw is captured in the returned `Result` rather than
     * propagated.
     */
    private fun hasCreditCardMapper(
        mobilePaymentAuthHelper: MobilePaymentAuthHelper?,
    ): suspend (Boolean) -> kotlin.Result<Boolean> = {
        runCatching {
            refreshMobilePaymentAuthSuspend(mobilePaymentAuthHelper)
            mobilePaymentProvider.isCreditCardAvailableSingle().await()
        }.onSuccess {
            _hasCreditCardFlow.value = it
        }
    }

    /**
     * Rebuilt on every change of any of the six sources. Because `hasCreditCardFlow` starts at
     * null, the Bimodal state is first built before the card check completes.
     */
    internal val userBimodalFlow = combine(
        topBarFlow,
        termsPDFHelper.getTermsLabelFlow("mobileapp_label_masterpass_description"),
        isMobilePaymentEnabledFlow,
        hasCreditCardFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        footerFlow,
    ) { topBarState, descriptionLabel, isCheckedMobilePayment, hasCreditCard, dictionaryWrapper, footer ->
        UserBimodalFlow()(topBarState, descriptionLabel, isCheckedMobilePayment, hasCreditCard, dictionaryWrapper, footer)
    }.stateInViewModelScopeWhileSubscribed(BravetroPayLandingUIState.Bimodal())

    // Emits once the wallet state has been refreshed; failures are wrapped in InitError
    private val initFlow: Flow<Boolean> =
            flowOf {
                // A missing user throws here; that throw, like a wallet update failure, surfaces
                // as an `InitError` through the mapping below.
                val currentUser = userRepository.getUserResultSuspend().data!!
                mobilePaymentProvider.updateWalletActiveSingle(currentUser).await()
            }.toResult()
                .map { result ->
                    result.exceptionOrNull()?.let { throw InitError(it) }
                    // Reached only when there was no exception, so the value here is always true
                    // and the filter lets every emission through.
                    result.isSuccess
                }
                .filter { it }
                .manageLoading()
                .manageErrorBottomSheet()

    /**
     * Stays Invalid until initFlow emits, which happens only after a successful wallet update.
     * After that it follows the user (BravetroPayLandingViewModelUserResultFlatMap) and their type
     * (BravetroPayLandingViewModelUserTypeFlatMap): a guest, Light or BimodalNoCard without a
     * card, Bimodal (the wallet's switch and services) for a card holder.
     */
    override val uiState: StateFlow<BravetroPayLandingUIState> = initFlow
        .transformLatest<Boolean, Any?> { BravetroPayLandingViewModelUserResultFlatMap(this@BravetroPayLandingViewModel)(this, it) }
        .transformLatest<Any?, Any?> { BravetroPayLandingViewModelUserTypeFlatMap(this@BravetroPayLandingViewModel)(this, it) }
        .map { it as BravetroPayLandingUIState }
        .stateInViewModelScopeWhileSubscribed(BravetroPayLandingUIState.Invalid)

    /**
     * Keeps the original throwable so `manageErrorBottomSheetSuspend` can unwrap it and inspect
     * the real cause.
     */
    data class InitError(val originalError: Throwable) : RuntimeException(originalError.message)

    /**
     * Starts from the base sheet, then sets `reqCode` and possibly the title. Example: an
     * `InitError` wrapping an `ApiErrorException` with code `C.ERROR_CODE_MP` gives `reqCode` 88
     * and the inner message as title; a bare exception of another type gives the base sheet with
     * `reqCode` 0.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val superBottomSheet = super.manageErrorBottomSheetSuspend(error)
        val initErrorRequestCode: Int = when (error) {
            is InitError -> REQ_CODE_INIT_ERROR
            else -> 0
        }
        val parsedError = when (error) {
            is InitError -> error.originalError
            else -> error
        }

        // API error -809 shows the message of the underlying throwable
        return when (parsedError) {
            is ApiErrorException -> {
                when (parsedError.apiErrorCode) {
                    C.ERROR_CODE_MP -> {
                        superBottomSheet.copy(
                            title = parsedError.throwable.message,
                            reqCode = initErrorRequestCode,
                        )
                    }
                    else -> superBottomSheet.copy(reqCode = initErrorRequestCode)
                }
            }
            else -> superBottomSheet.copy(reqCode = initErrorRequestCode)
        }
    }

    /**
     * Ids other than the two constants are ignored without an event.
     */
    fun onTopBarActionJob(
        actionId: String,
    ) = launchCoroutineWithLoading {
        when (actionId) {
            TOP_BAR_ACTION_MENU -> propagateEvent(Event.OpenSettings)
            TOP_BAR_ACTION_TUTORIAL -> propagateEvent(Event.OpenTutorial)
        }
    }

    /**
     * A null or empty url does nothing, not even tracking.
     */
    fun descriptionLinkClickedJob(
        url: String?,
    ) = launchCoroutine {
        if (!url.isNullOrEmpty()) {
            val currentUser = userRepository.getUserResultSuspend().data!!
            trackingHelper.trackAction_CTA_TapPopUpMastercardMpOff(currentUser)
            propagateEvent(Event.OpenWebSection(UrlInfo(url)))
        }
    }

    /**
     * Tracking runs before the event, and a missing user stops both.
     */
    fun discoverStoreClickedJob() = launchCoroutine {
        val currentUser = userRepository.getUserResultSuspend().data!!
        trackingHelper.trackAction_CTA_TapScopriPdvAbilitatiMp(currentUser)
        propagateEvent(Event.OpenStoreLocator)
    }

    /**
     * Tracking differs by direction: turning on is tracked with the current user, turning off
     * without one.
     */
    fun switchClickedJob(
        checked: Boolean,
    ) = launchCoroutineWithLoading {
        // Turning the switch on checks the notification permission on the way to securing the
        // device; turning it off asks to confirm disabling the wallet (SwitchClickedJob).
        if (checked) {
            val currentUser = userRepository.getUserResultSuspend().data!!
            trackingHelper.trackAction_CTA_TapToggleAttivazioneMpOff(currentUser)
        } else {
            trackingHelper.trackAction_CTA_TapToggleDisattivazioneMpOn()
        }
        SwitchClickedJob(checked, this@BravetroPayLandingViewModel).execute()
    }

    /**
     * Both items start a mobile payment session before navigating; if the session start fails, the
     * awaited call throws and no event is sent.
     */
    fun serviceItemClickedJob(
        item: BravetroPayLandingUIState.Bimodal.ServiceItem.Type,
    ) = launchCoroutineWithLoading {
        val currentUser = userRepository.getUserResultSuspend().data!!
        when (item) {
            BravetroPayLandingUIState.Bimodal.ServiceItem.Type.YOUR_CARD -> {
                trackingHelper.trackAction_CTA_TapVoceLeTueCarteMp()
                performSessionStartSuspend(currentUser)
                propagateEvent(Event.OpenCreditCardsList)
            }
            BravetroPayLandingUIState.Bimodal.ServiceItem.Type.PAYMENT_HISTORY -> {
                trackingHelper.trackAction_CTA_TapVoceStoricoPagamentiMp()
                performSessionStartSuspend(currentUser)
                propagateEvent(Event.OpenTransactionMainNavigationActivity)
            }
        }
    }

    /**
     * Unlike `addCardClicked`, this sends `OpenAddCreditCard` and runs with the loading indicator.
     */
    fun addCardClickedJob() = launchCoroutineWithLoading {
        trackingHelper.trackAction_CTA_AggiungiCartaOverviewMp()
        propagateEvent(Event.OpenAddCreditCard)
    }

    fun openSecureYourDeviceJob() = launchCoroutine {
        trackingHelper.trackAction_CTA_TapToggleAttivazioneMpOn()
        propagateEvent(Event.OpenSecureYourDevice)
    }

    /**
     * Auth is refreshed before disabling; with a null helper the refresh is skipped and disabling
     * runs directly.
     */
    fun disableWalletJob(
        mobilePaymentAuthHelper: MobilePaymentAuthHelper?,
    ) = launchCoroutineWithLoading {
        val currentUser = userRepository.getUserResultSuspend().data!!
        refreshMobilePaymentAuthSuspend(mobilePaymentAuthHelper)
        mobilePaymentProvider.disableWalletSingle(currentUser).await()
    }

    /**
     * `isCompleted` is passed through as the enabled value, so an unfinished device setup stores
     * mobile payment as not enabled.
     */
    fun manageSecureYourDeviceResultJob(
        isCompleted: Boolean,
    ) = launchCoroutineWithLoading {
        val currentUser = userRepository.getUserResultSuspend().data!!
        mobilePaymentProvider.setMobilePaymentEnabledCompletable(
            currentUser,
            isCompleted,
        ).await()
    }

    /**
     * Runs synchronously, without a coroutine or loading, and sends `OpenAddCard`.
     */
    fun addCardClicked() {
        trackingHelper.trackAction_CTA_TapInserisciCartaBravetroDaMp()
        propagateEvent(Event.OpenAddCard)
    }

    /**
     * Returns early when mobile payment is disabled, and `onDone` is then never called. Otherwise
     * `onDone` runs on the main dispatcher after the refresh completes.
     */
    fun refreshAuthJob(
        mobilePaymentAuthHelper: MobilePaymentAuthHelper?,
        onDone: (() -> Unit)? = null,
    ) = launchCoroutineWithLoading {
        if (isMobilePaymentEnabledFlow.first().not()) return@launchCoroutineWithLoading
        refreshMobilePaymentAuthSuspend(mobilePaymentAuthHelper)
        if (onDone != null) {
            withContext(mainDispatcher) { onDone() }
        }
    }

    /**
     * Any failure is swallowed by `runCatching`, so failing to record that mobile payment was
     * shown never shows an error.
     */
    private fun updateBottomBarMobilePaymentNotificationEnabledJob() = launchCoroutine {
        runCatching {
            mobilePaymentRepository.setMobilePaymentShownSuspend()
        }
    }

    /**
     * The first visit for a user id opens the tutorial; later visits track the home state instead.
     */
    private fun redirectToTutorialIfNeededJob() = launchCoroutine {
        userRepository.getUserResultSuspend().data!!.apply {
            val isTutorialShownDone = mobilePaymentProvider.isMPTutorialShown(userId = userId.toString())
            if (isTutorialShownDone.not()) propagateEvent(Event.OpenTutorial)
            else trackingHelper.trackState_MobilePaymentHome(this)
        }
    }

    /**
     * Must be called from composition. `remember` keeps one mapper for the same view model and
     * helper across recompositions. Collection runs only while the lifecycle is RESUMED, so each
     * resume repeats the auth refresh and the card check.
     */
    @Composable
    fun manageCreditCardsFlow(
        mobilePaymentAuthHelper: MobilePaymentAuthHelper?,
    ) {
        val mapper = remember(this, mobilePaymentAuthHelper) {
            hasCreditCardMapper(mobilePaymentAuthHelper)
        }
        isMobilePaymentEnabledFlow.mapLoading(mapper)
            .flowOn(dispatcher)
            .collectAsEffectWithLifecycle(state = Lifecycle.State.RESUMED)
    }

    /**
     * Suspends until the session start completes; its failure propagates to the caller.
     */
    private suspend fun performSessionStartSuspend(
        user: User,
    ) = mobilePaymentProvider.performSessionStartSingle(user).await()

    /**
     * A null helper makes this a no-op.
     */
    private suspend fun refreshMobilePaymentAuthSuspend(
        mobilePaymentAuthHelper: MobilePaymentAuthHelper?,
    ) {
        mobilePaymentAuthHelper?.refreshMobilePaymentAuthSingle()?.await()
    }
}
