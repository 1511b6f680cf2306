/*
 * Drives a change-email screen where the user types a new email and the current password. Each
 * input is trimmed and validated once its field loses focus, and the two field states plus the top
 * bar form uiState. Saving goes through tryUpdateEmailJob, which may first require a
 * refresh-campaign coupon choice, and then updateEmailJob. For users whose hasCartaInsiemePlus()
 * is true, updateEmailJob runs a card check that can open a dialog, whose answers come back
 * through continueChangeMailJob or changeAlsoGccMailJob. Every successful change request emits
 * EmailChanged, and the error bottom sheet override resets the coupon choice.
 */
package it.bravetro.app.view.profile

import android.util.Patterns
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.CardPlusCheckPutResponse
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.CardRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.profile.tracking.ChangeEmailFragmentTrackingHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.refreshCampaign.viewModel.IRefreshCouponChoiceHelper
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCouponChoiceHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * Also implements IRefreshCouponChoiceHelper by forwarding to the injected
 * refreshCouponChoiceHelper, whose chosen coupon and chooser visibility this class reads and
 * resets.
 */
class ProfileChangeEmailComposeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    internal val biometricRepository: BiometricRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshCouponChoiceHelper: RefreshCouponChoiceHelper,
    private val cardRepository: CardRepository,
) : AComposeViewModel<ProfileChangeEmailState, Event>(),
    IRefreshCouponChoiceHelper {

    companion object {
        const val TOP_BAR_ACTION_ID_SAVE = "top_bar_action_id_save"
        /**
         * Sent as the process value of the card check made by updateEmailJob.
         */
        private const val CHECK_EMAIL_PROCESS_TYPE = "M"
    }

    private val trackingHelper = ChangeEmailFragmentTrackingHelper()

    /**
     * Rebuilt from the remote dictionary while the UI subscribes, starting from a default
     * ChangeAlsoGccDialogState.
     */
    val changeAlsoGccDialogState = ChangeAlsoGccDialogStateFlow(remoteTextRepository.dictionaryWrapperFlow)
        .stateInViewModelScopeWhileSubscribed(
            initialValue = ChangeAlsoGccDialogState(),
        )

    private val topBarState = BravetroTopBarStateFlow(remoteTextRepository.dictionaryWrapperFlow)
        .stateInViewModelScopeWhileSubscribed(
            initialValue = BravetroTopBarState(),
        )

    private val _emailTextState = MutableStateFlow("")

    private val _passwordTextState = MutableStateFlow("")

    val emailTextState: Flow<String> = _emailTextState.manageTextStateFlow()

    val passwordTextState: Flow<String> = _passwordTextState.manageTextStateFlow()

    /**
     * Must be attached to the email field so its focus events reach isFocusedFlow; if it is not
     * attached, the focus stays null and no error is ever shown.
     */
    val emailInteractionSource = MutableInteractionSource()

    val passwordInteractionSource = MutableInteractionSource()

    private val emailTextFieldErrorState = emailTextState.manageEmailTextFieldError(
        interactionSource = emailInteractionSource,
    ).onEach { }

    private val passwordTextFieldErrorState = passwordTextState.managePasswordTextFieldError(
        interactionSource = passwordInteractionSource,
    ).onEach { }

    /**
     * combine waits for one value from each source; all three are state flows with initial values,
     * so a first state is built at once and a new one on each change of top bar, text or focus.
     */
    override val uiState: StateFlow<ProfileChangeEmailState> =
        combine(
            topBarState,
            emailTextFieldErrorState,
            passwordTextFieldErrorState,
        ) { topBarMapped, emailMapped, passwordMapped ->
            ProfileChangeEmailState(
                topBarState = topBarMapped,
                emailFieldState = emailMapped,
                passwordFieldState = passwordMapped,
            )
        }.stateInViewModelScopeWhileSubscribed(
            initialValue = ProfileChangeEmailState(),
        )

    override val couponChoiceUiState = refreshCouponChoiceHelper.couponChoiceUiState
        .stateInViewModelScopeWhileSubscribed(
            initialValue = RefreshCampaignConfirmChoiceState(),
        )

    /**
     * Read through .value, so each reader sees the choice at that moment; null means no coupon has
     * been chosen.
     */
    private val _couponChoiceFlow = refreshCouponChoiceHelper.chosenCouponFlow

    /**
     * The result's data must be present: a null data throws a NullPointerException before any
     * request is made.
     */
    private suspend fun getUserSuspend(): User = userRepository.getUserResultSuspend().data!!

    private suspend fun performCardPlusCheckPutSuspend(
        email: String,
        bravetroCard: String,
        process: String,
    ): CardPlusCheckPutResponse = cardRepository.performCardPlusCheckSuspend(
        email = email,
        bravetroCard = bravetroCard,
        process = process,
    )

    /**
     * Awaits the Rx request and emits EmailChanged only when it succeeds; a failing request
     * throws, and no event is sent.
     */
    private suspend fun performDoChangeEmailPutSuspend(
        email: String,
        password: String,
        updateAlsoGcc: Boolean = false,
    ): GenericResponse = userRepository.performDoChangeEmailPutSingle(
        email = email,
        password = password,
        updateAlsoGcc = updateAlsoGcc,
    ).flatMap { doChangeEmailResponse ->
        rxSingle { doChangeEmailResponse }
    }.await().also {
        // The email is read again from the trimmed flow after the request. travelCouponChosen is
        // true only for a TRAVEL choice; a null or other choice gives false.
        propagateEvent(
            Event.EmailChanged(
                newEmail = emailTextState.first(),
                travelCouponChosen = _couponChoiceFlow.value ==
                        RefreshCampaignConfirmChoiceState.CouponItemStateType.TRAVEL,
            )
        )
    }

    fun updateEmailJob() =
        launchCoroutineWithLoading {
            getUserSuspend().let { user ->
                val email = emailTextState.first()
                val password = passwordTextState.first()
                // Users without hasCartaInsiemePlus() skip the card check and change the email
                // directly, with updateAlsoGcc left false.
                if (user.hasCartaInsiemePlus().not()) {
                    performDoChangeEmailPutSuspend(
                        email = email,
                        password = password,
                    )
                } else {
                    // runCatching covers only the card check: errors from the change requests made
                    // inside onSuccess or onFailure are not caught here and leave the coroutine.
                    runCatching {
                        // A null bravetroCard is sent as an empty string.
                        performCardPlusCheckPutSuspend(
                            email = email,
                            bravetroCard = user.bravetroCard ?: "",
                            process = CHECK_EMAIL_PROCESS_TYPE,
                        )
                    }
                        .onSuccess { cardPlusCheckResponse ->
                            if (
                                cardPlusCheckResponse.bravetroCard == true &&
                                cardPlusCheckResponse.updatable == true
                            ) {
                                // A null bravetroCard or updatable flag counts as false. Here nothing
                                // is changed yet: the dialog leads to continueChangeMailJob or
                                // changeAlsoGccMailJob.
                                trackingHelper.trackState_PaginaIndirizzoEmail()
                                propagateEvent(Event.OpenChangeAlsoGccEmailDialog)
                            } else {
                                performDoChangeEmailPutSuspend(
                                    email = email,
                                    password = password,
                                )
                            }
                        }
                        .onFailure { throwable ->
                            when ((throwable as? ApiErrorException)?.apiErrorMessage) {
                                "CRD_PLUS_CHK_PUT_EMAIL_GCC_ALREADY_PRESENT_409",
                                "CRD_PLUS_CHK_PUT_EMAIL_GCC_NOT_UPDATABLE_400",
                                    -> {
                                    // These two card-check error codes fall back to a plain change
                                    // of the app email. Any other error, including a throwable
                                    // that is not an ApiErrorException, is rethrown below.
                                    performDoChangeEmailPutSuspend(
                                        email = email,
                                        password = password,
                                    )
                                }

                                else -> {
                                    throw throwable
                                }
                            }
                        }
                }
            }
        }

    /**
     * Dialog answer for changing only the app email: the same request as the direct path, with
     * updateAlsoGcc false, after the tracking call.
     */
    fun continueChangeMailJob() =
        launchCoroutineWithLoading {
            trackingHelper.trackAction_TapSuCTASoloAppESiti()
            performDoChangeEmailPutSuspend(
                email =  emailTextState.first(),
                password = passwordTextState.first(),
            )
        }

    /**
     * Dialog answer for changing the GCC email too; the only call in this class that sends
     * updateAlsoGcc = true.
     */
    fun changeAlsoGccMailJob() =
        launchCoroutineWithLoading {
            trackingHelper.trackAction_TapSuCTACartaInsiemePiu()
            performDoChangeEmailPutSuspend(
                email =  emailTextState.first(),
                password = passwordTextState.first(),
                updateAlsoGcc = true
            )
        }

    /**
     * Decides whether a coupon choice must come first. For example, with the dialog needed, the
     * coupon choice enabled and nothing chosen, the chooser is shown and nothing is saved;
     * confirmCouponChoice calls this again once a choice exists.
     */
    fun tryUpdateEmailJob() = launchCoroutine {
        val shouldShowUpdateDialog =
            refreshCampaignRepository.shouldShowUpdateProfileDialogSuspend()

        if (shouldShowUpdateDialog.not()) {
            updateEmailJob()
            return@launchCoroutine
        }

        if (!refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()) {
            updateEmailJob()
            return@launchCoroutine
        }

        if (_couponChoiceFlow.value == null) {
            refreshCouponChoiceHelper.updateShowCouponChoice(true)
            return@launchCoroutine
        }

        // With a choice set, the email update runs first; only if it doesn't fail is the chosen
        // request type sent and the chooser hidden.
        val updateJob = updateEmailJob()
        // join waits for the launched update. In Kotlin, a job that was cancelled or completed
        // with an exception reports isCancelled, which stops the coupon request. When the update
        // only opened the GCC dialog, the job completes normally, so the choice is sent before the
        // email itself changes.
        updateJob.join()
        if (updateJob.isCancelled) return@launchCoroutine
        refreshCampaignRepository.performRefreshCouponChoiceSuspend(
            choiceType = _couponChoiceFlow.value!!.requestType
        )
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
    }

    fun updateEmailText(text: String) {
        _emailTextState.value = text
    }

    fun updatePasswordText(text: String) {
        _passwordTextState.value = text
    }

    private fun MutableStateFlow<String>.manageTextStateFlow(): Flow<String> =
        asStateFlow().map { text -> text.trim() }

    // null until the field has received its first interaction
    private fun MutableInteractionSource.isFocusedFlow() =
        interactions.filterIsInstance<FocusInteraction>()
            .map<Interaction, Boolean?> { interaction -> interaction is FocusInteraction.Focus }
            .onStart { emit(null) }
            .distinctUntilChanged()

    private fun Flow<String>.manageEmailTextFieldError(
        interactionSource: MutableInteractionSource? = null,
    ) =
        this.manageTextFieldError(
            dictionaryLabel = "mobileapp_text_field_placeholder_new_email",
            interactionSource = interactionSource,
            errorCondition = { text -> !Patterns.EMAIL_ADDRESS.matcher(text).matches() },
            errorLabel = "",
        )

    /**
     * Password errors check only the length of the trimmed text: "abc12" (5 characters) is
     * flagged, while "abc123" passes.
     */
    private fun Flow<String>.managePasswordTextFieldError(
        interactionSource: MutableInteractionSource? = null,
    ) =
        this.manageTextFieldError(
            dictionaryLabel = "mobileapp_text_field_placeholder_actual_password",
            interactionSource = interactionSource,
            errorCondition = { text -> text.length < 6 },
            errorLabel = "",
        )

    /**
     * Builds one field's state from its text and focus. The label dictionary is fetched for each
     * new text/focus pair, and the tracking call fires on every pair that yields an error, before
     * distinctUntilChanged drops repeated states.
     */
    private fun Flow<String>.manageTextFieldError(
        dictionaryLabel: String,
        interactionSource: MutableInteractionSource? = null,
        errorCondition: (text: String) -> Boolean,
        errorLabel: String,
    ) =
        this.combine(
            flow = interactionSource?.isFocusedFlow() ?: flowOf(false),
        ) { text, isFocused ->
            val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()

            // True or null focus hides errors, so a field is judged only after it loses focus.
            // With no interaction source, the focus is always false and judging starts at once.
            val errorSupportText = when (isFocused) {
                true, null -> null
                else -> when {
                    // Blank text, empty included, is flagged without consulting errorCondition;
                    // any non-null support text sets isError.
                    text.isBlank() -> ""
                    text.isEmpty() -> ""
                    errorCondition(text) -> ""
                    else -> null
                }
            }

            // The same dictionary entry serves as the field hint and as the error message sent to
            // tracking.
            val label = labelDictionary[dictionaryLabel]
            errorSupportText?.let {
                trackingHelper.trackAction_ErrorDatesChangeEmail(
                    errorMsg = label,
                    errorInput = text
                )
            }

            BravetroTextFieldState(
                hint = label,
                isError = errorSupportText != null,
                bottomLabel = errorSupportText,
            )
        }.distinctUntilChanged().stateInViewModelScopeWhileSubscribed(
            initialValue = BravetroTextFieldState(hint = ""),
        )

    /**
     * Clears both raw inputs; the trimmed flows and the field states derived from them follow.
     */
    fun flushTextStatesJob() {
        _emailTextState.value = ""
        _passwordTextState.value = ""
    }

    /**
     * Before the base bottom sheet is built, the chooser is hidden and its choice cleared, so a
     * later save may ask for a coupon again. The tracked input is the raw, untrimmed email.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
        refreshCouponChoiceHelper.updateChoice(null)
        trackingHelper.trackPage_ErrorSystemChangeEmail(
            errorMsg = ErrorUtils.generateErrorDescriptionLabel(
                error,
                remoteTextRepository.getDictionaryBundleSuspend(),
            ),
            errorInput = _emailTextState.value,
        )
        return super.manageErrorBottomSheetSuspend(error)
    }

    override fun updateShowCouponChoice(show: Boolean) {
        refreshCouponChoiceHelper.updateShowCouponChoice(show)
    }

    override fun updateCouponChoice(type: RefreshCampaignConfirmChoiceState.CouponItemStateType) {
        refreshCouponChoiceHelper.updateChoice(type)
    }

    /**
     * Tracking runs only when trackingHelper is also a RefreshCampaignTrackingHelper. The save is
     * then retried with the choice now set.
     */
    override fun confirmCouponChoice() {
        (trackingHelper as? RefreshCampaignTrackingHelper)?.tapSuCtaSceltaCoupon(
            _couponChoiceFlow.value == RefreshCampaignConfirmChoiceState.CouponItemStateType.TRAVEL
        )
        tryUpdateEmailJob()
    }

    /**
     * With the choice back to null, the next tryUpdateEmailJob shows the chooser again whenever
     * both campaign checks pass.
     */
    override fun flushCouponChoice() {
        refreshCouponChoiceHelper.updateChoice(null)
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
    }
}
