/*
 * Runs the screen where a user enters a physical card number, first name, last name and birth
 * date, checks them with the card service, and then moves on to adding the card or registering.
 * Each field's value lives in Compose snapshot state and is turned into a flow. That flow is
 * combined with the field's interaction state machine and the shared validation result to build
 * the field's UI state. Those field states are folded with the top bar, ribbon and button states
 * into uiState; the four field states are combined as a list and read back by index, so the list
 * order must match the casts. Verify forces every field to show its errors and runs the card
 * check, which writes cardValidationState. While that state is Valid, submit clicks lead on to the
 * redirect; init(screenMode) must be called to set the title and stepper.
 */
package it.bravetro.app.view.addcard.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CardCheckPostResponse
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.CardRepository
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.registration.tracking.AddCardScannerTrackingHelper
import it.bravetro.app.view.registration.tracking.RegistrationBimodalAddCardTrackingHelper
import it.bravetro.app.view.stores.extensions.canEmitTogetherCard
import it.bravetro.app.view.utils.error.ErrorUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Reads labels, images, the user's favourite shop and card checks from the injected repositories.
 * It renders AddPhysicalCardDataUIState and sends one-shot Event values through propagateEvent.
 */
class AddPhysicalCardDataViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
    val privacyRepository: PrivacyRepository,
    private val cardRepository: CardRepository,
) : AComposeViewModel<AddPhysicalCardDataUIState, AddPhysicalCardDataViewModel.Event>() {
    //region fields
    val addCardScannerTrackingHelper = AddCardScannerTrackingHelper()
    val trackingHelper = RegistrationBimodalAddCardTrackingHelper()

    //region field states
    var cardNumberState by mutableStateOf("")
        internal set
    /**
     * snapshotFlow emits again each time cardNumberState changes, which is how the Compose-side
     * value reaches the combine pipelines below; the other three fields follow the same pattern.
     */
    private val cardNumberFlow = snapshotFlow { cardNumberState }
    var firstNameState by mutableStateOf("")
        private set
    private val firstNameFlow = snapshotFlow { firstNameState }
    var lastNameState by mutableStateOf("")
        private set
    private val lastNameFlow = snapshotFlow { lastNameState }
    var birthDateState: BravetroDatePicker.Timestamp? by mutableStateOf(null)
        private set
    private val birthDateFlow = snapshotFlow { birthDateState }
    /**
     * Starts as Uninitialized, which maps to a default static part, until init sets a real mode.
     */
    private val _screenModeFlow = MutableStateFlow<ScreenMode>(ScreenMode.Uninitialized)
    private val screenModeFlow = _screenModeFlow.asStateFlow()
    //endregion

    //region interaction sources - ONLY FOR POST-INTERACTION VALIDATION PURPOSES
    val cardNumberInteractionSource = MutableInteractionSource()
    /**
     * Public so they can be handed to the UI; the focus events they carry feed the interaction
     * machines below.
     */
    val firstNameInteractionSource = MutableInteractionSource()
    val lastNameInteractionSource = MutableInteractionSource()
    private val birthDateInteractionSource = MutableInteractionSource()
    //endregion

    //region interaction FSMs - THE CORE OF POST-INTERACTION VALIDATION
    private val cardNumberFocusFlow = cardNumberInteractionSource.focusInteractionFlow()
        .stateInViewModelScopeWhileSubscribed(false)
    /**
     * Each field pairs a focus flow with an emptiness flow over its content. The mutable machine
     * is kept in its own field so onVerifyClickJob can force it, while the state-flow view built
     * next feeds the field state.
     */
    private val _cardNumberInteractionFlow = MutableFieldInteractionFlow(
        focusFlow = cardNumberFocusFlow,
        contentIsEmptyFlow = BlankStringFlow(cardNumberFlow)
    )
    private val cardNumberInteractionFlow = _cardNumberInteractionFlow
        .stateInViewModelScopeWhileSubscribed(FieldInteractionFSM.NoInteractionsYet)
    /**
     * Focus flows hold false until their interaction source reports focus.
     */
    private val firstNameFocusFlow = firstNameInteractionSource.focusInteractionFlow()
        .stateInViewModelScopeWhileSubscribed(false)
    private val _firstNameInteractionFlow = MutableFieldInteractionFlow(
        firstNameFocusFlow,
        BlankStringFlow(firstNameFlow)
    )
    private val firstNameInteractionFlow = _firstNameInteractionFlow
        .stateInViewModelScopeWhileSubscribed(FieldInteractionFSM.NoInteractionsYet)
    private val lastNameFocusFlow = lastNameInteractionSource.focusInteractionFlow()
        .stateInViewModelScopeWhileSubscribed(false)
    private val _lastNameInteractionFlow = MutableFieldInteractionFlow(
        lastNameFocusFlow, BlankStringFlow(lastNameFlow)
    )
    private val lastNameInteractionFlow = _lastNameInteractionFlow
        .stateInViewModelScopeWhileSubscribed(FieldInteractionFSM.NoInteractionsYet)
    private val birthDateFocusFlow = birthDateInteractionSource.focusInteractionFlow()
        .stateInViewModelScopeWhileSubscribed(false)
    /**
     * The date has no text, so its emptiness comes from TimestampNullFlow over the nullable
     * timestamp instead of a blank-string check.
     */
    private val _birthDateInteractionFlow = MutableFieldInteractionFlow(
        focusFlow = birthDateFocusFlow,
        contentIsEmptyFlow = TimestampNullFlow(birthDateFlow)
    )
    private val birthDateInteractionFlow = _birthDateInteractionFlow
        .stateInViewModelScopeWhileSubscribed(FieldInteractionFSM.NoInteractionsYet)
    //endregion

    private val cardValidationState =
        MutableStateFlow<CardValidationState>(CardValidationState.NotValidated)
    /**
     * Set to true only by manageScanResultJob; it feeds the card field's textInputEnabled.
     */
    val _cardFromScannerFlow = MutableStateFlow(false)
    private val cardFromScannerFlow = _cardFromScannerFlow.asStateFlow()
    /**
     * Derived from cardValidationState and read by every field state and both button flows, so a
     * single validation result governs whether the whole form is editable.
     */
    private val cardIsValid = ValidStateFlow(cardValidationState)

    // event controlled shared flow
    val submitClickedEvent = MutableSharedFlow<Unit>()
    //endregion

    //region fields field states - THE CORE OF REACTIVE VALIDATION
    private val cardNumberFieldState = combine(
        cardNumberInteractionFlow, cardNumberFlow, cardIsValid, cardFromScannerFlow
    ) { interactionState, cardNumber, isCardValid, isCardFromScanner ->
        val errorLabel = getCardFieldErrorLabel(interactionState, cardNumber)
        val cardNumberHint = getHintLabel("mobileapp_text_field_placeholder_card_number")
        // The card field stays editable while the card is not valid. Because of the OR with
        // isCardFromScanner, it also stays editable after a scan even once the card is valid.
        BravetroTextFieldState(
            hint = cardNumberHint,
            isError = errorLabel != null,
            bottomLabel = errorLabel,
            textInputEnabled = !isCardValid || isCardFromScanner
        )
    }
    private val firstNameFieldState = combine(
        firstNameInteractionFlow, firstNameFlow, cardIsValid
    ) { interactionState, firstName, isCardValid ->
        val errorLabel = getFieldErrorLabel(interactionState, firstName)
        val firstNameHint = getHintLabel("mobileapp_text_field_placeholder_name")
        // Unlike the card field, the name fields lock as soon as the card is valid, with no
        // exception for scans.
        BravetroTextFieldState(
            hint = firstNameHint,
            isError = errorLabel != null,
            bottomLabel = errorLabel,
            textInputEnabled = !isCardValid
        )
    }
    private val lastNameFieldState = combine(
        lastNameInteractionFlow, lastNameFlow, cardIsValid
    ) { interactionState, lastName, isCardValid ->
        val errorLabel = getFieldErrorLabel(interactionState, lastName)
        val lastNameHint = getHintLabel("mobileapp_text_field_placeholder_surname")
        BravetroTextFieldState(
            hint = lastNameHint,
            isError = errorLabel != null,
            bottomLabel = errorLabel,
            textInputEnabled = !isCardValid
        )
    }
    /**
     * Besides the field's own flows, this reads the label dictionary on every emission to label
     * the picker dialog's confirm and cancel buttons.
     */
    private val birthDateFieldState = combine(
        birthDateInteractionFlow, birthDateFlow, cardIsValid
    ) { interactionState, birthDate, isCardValid ->
        val errorText = if (birthDate != null) birthDate.toString() else ""
        // A null date becomes an empty string, which getFieldErrorLabel treats as blank and
        // reports as a required field once labels are due.
        val errorLabel = getFieldErrorLabel(interactionState, errorText)
        val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
        val datePickerConfirmLabel = labelDictionary.get("mobileapp_button_confirm")
        val datePickerCancelLabel = labelDictionary.get("mobileapp_button_cancel")
        val birthDateHint = getHintLabel("mobileapp_text_field_placeholder_birthdate")
        // Once the card is valid, clicks are disabled, matching how the text fields turn off
        // textInputEnabled.
        BravetroDateFieldWithPickerDialogState(
            hint = birthDateHint,
            isError = errorLabel != null,
            bottomLabel = errorLabel,
            clickEnabled = !isCardValid,
            dialogConfirmButtonState = ButtonState(datePickerConfirmLabel),
            dialogDismissButtonState = ButtonState(datePickerCancelLabel)
        )
    }
    //endregion

    //region mapped states
    /**
     * Add card runs over three steps (data, credentials, agreements); registration over four.
     */
    private fun Flow<ScreenMode>.screenModeStaticPartMap(model: AddPhysicalCardDataViewModel): Flow<AddPhysicalCardDataUIState.StaticPart> =
        map { screenMode ->
            when (screenMode) {
                // Until init runs, the static part is the default one, with no title or stepper
                // set here.
                ScreenMode.Uninitialized -> AddPhysicalCardDataUIState.StaticPart()
                ScreenMode.AddCard -> AddPhysicalCardDataUIState.StaticPart(
                    topBarState = BravetroTopBarState(model.remoteTextRepository.getLabelSuspend("mobileapp_add_card_title")),
                    stepperState = StepperState(1, 3)
                )
                ScreenMode.Registration -> AddPhysicalCardDataUIState.StaticPart(
                    topBarState = BravetroTopBarState(model.remoteTextRepository.getLabelSuspend("mobileapp_label_start_registration_title")),
                    stepperState = StepperState(1, 4)
                )
            }
        }
    /**
     * The mode mapping runs in the view-model scope, with an empty StaticPart as the value seen
     * until the mode is known.
     */
    private val staticPartState =
        screenModeFlow.screenModeStaticPartMap(this)
            .stateInViewModelScopeWhileSubscribed(AddPhysicalCardDataUIState.StaticPart())
    /**
     * The ribbon and both buttons derive from validation results; the buttons start with an empty
     * label until their flows emit.
     */
    private val bottomStatusRibbonState = RibbonStateFlow(cardValidationState)
        .stateInViewModelScopeWhileSubscribed(AddPhysicalCardDataUIState.BottomStatusRibbonState.Hidden)
    private val verifyButtonStateFlow = CheckCardButtonFlow(cardIsValid, this)
        .stateInViewModelScopeWhileSubscribed(ButtonState(""))
    private val continueButtonStateFlow = ContinueButtonFlow(cardIsValid, this)
        .stateInViewModelScopeWhileSubscribed(ButtonState(""))
    //endregion

    //region UI state
    override val uiState = combine(
        staticPartState,
        bottomStatusRibbonState,
        combine(
            listOf(
                cardNumberFieldState,
                firstNameFieldState,
                lastNameFieldState,
                birthDateFieldState
            )
        ) { it },
        continueButtonStateFlow,
        verifyButtonStateFlow
    ) { staticPart, bottomStatusRibbon, fieldStates, continueButton, verifyButton ->
        AddPhysicalCardDataUIState(
            staticPart,
            bottomStatusRibbon,
            fieldStates[0] as BravetroTextFieldStateImpl,
            fieldStates[1] as BravetroTextFieldStateImpl,
            fieldStates[2] as BravetroTextFieldStateImpl,
            fieldStates[3] as BravetroDateFieldWithPickerDialogState,
            continueButton,
            verifyButton
        )
    }.stateInViewModelScopeWhileSubscribed(AddPhysicalCardDataUIState())
    //endregion

    //region impl
    init {
        // Tracks each validation outcome: a failed check with its error label, and a passed one as
        // the confirmation page view. Resetting to NotValidated is not tracked.
        cardValidationState.onEach {
            when (it) {
                CardValidationState.NotValidated -> { /* Not tracked */
                }

                is CardValidationState.InvalidCard -> trackingHelper
                    .trackAction_RegistrationBimodalErrorVerifyCard(it.errorDescriptionLabel)

                is CardValidationState.Valid -> trackingHelper
                    .trackPage_ConfirmBimodalRegistration()
            }
        }.launchIn(viewModelScope)

        // flatMapLatest resubscribes whenever the validation state changes. So submitClickedEvent
        // is collected only while the state is Valid, and each click redirects using that Valid
        // result; leaving Valid cancels the collection. submitClickedEvent has no replay, so
        // clicks emitted while nothing collects are dropped.
        cardValidationState.flatMapLatest { currentState ->
            when (currentState) {
                // NotValidated and InvalidCard both map to an empty flow, so submit does nothing
                // in those states.
                CardValidationState.NotValidated -> emptyFlow<Unit>() /* Do not emit anything */

                is CardValidationState.Valid -> submitClickedEvent
                    .mapLoading { redirectAfterValidation(currentState) }
                    .manageErrorBottomSheet()
                    .filterOnlySuccess()

                is CardValidationState.InvalidCard -> emptyFlow<Unit>() /* Do not emit anything */
            }
        }.launchIn(viewModelScope)

        // errors shown on the first and last name fields are tracked
        merge(firstNameFieldState, lastNameFieldState)
            .filterNotNull()
            .filter { it.isError }
            .onEach {
                // Runs on every error emission of either name field. The same error can therefore
                // be tracked again when another input of that field's combine, such as card
                // validity, changes.
                trackingHelper.trackAction_RegistrationBimodalErrorData(
                    it.bottomLabel.orEmpty(),
                    it.hint
                )
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Picks a label key only when the interaction machine says bottom labels are due. Blank
     * content gives the required-field key, 1 to 12 characters give the card-format key, and 13
     * characters give no key. For example, a 12-digit entry gets the format error, while 13
     * digits, the most onCardNumberChanged accepts, pass. Only length is checked, not which
     * characters are used.
     */
    private suspend fun getCardFieldErrorLabel(
        interactionState: FieldInteractionFSM,
        content: String,
    ): String? = interactionState
        .let {
            if (it.showBottomErrorLabels) {
                remoteTextRepository.getLabelSuspend(
                    when {
                        content.isBlank() -> "mobileapp_label_required_field_error"
                        content.length < 13 -> "mobileapp_add_card_textfield_error"
                        else -> null
                    }
                )
            } else {
                // Before the machine allows labels, the field shows no error whatever its content.
                null
            }
        }

    /**
     * Uses the same gating as the card field but checks only for blankness, so "   " counts as
     * empty. The label is fetched only when a key was chosen; a filled field makes no lookup and
     * returns null.
     */
    private suspend fun getFieldErrorLabel(
        interactionState: FieldInteractionFSM,
        content: String,
    ): String? = interactionState
        .let {
            if (it.showBottomErrorLabels) {
                when {
                    content.isBlank() -> "mobileapp_label_required_field_error"
                    else -> null
                }
            } else {
                null
            }
        }?.let { remoteTextRepository.getLabelSuspend(it) }

    /**
     * Field hints get a trailing asterisk: a label "Name" becomes "Name*".
     */
    private suspend fun getHintLabel(code: String) = "${remoteTextRepository.getLabelSuspend(code)}*"
    // endregion

    sealed interface CardValidationState {
        /**
         * The starting state, and also the state set back after an ante C Plus response or an
         * already-registered card, so submit stays inert in those cases.
         */
        data object NotValidated : CardValidationState
        /**
         * Holds the check response that the submit path redirects with, plus the success label
         * fetched when the check passed.
         */
        data class Valid(val okLabel: String, val response: CardCheckPostResponse) :
            CardValidationState

        /**
         * Carries the error description that ErrorUtils builds from the API error; the same text
         * is sent to tracking.
         */
        data class InvalidCard(val errorDescriptionLabel: String) : CardValidationState
    }

    /**
     * Chosen by the caller through init; it decides the title and the stepper's step count.
     */
    sealed interface ScreenMode {
        data object Uninitialized : ScreenMode
        data object AddCard : ScreenMode
        data object Registration : ScreenMode
    }

    //region actions
    fun onAddCardBackJob() = launchCoroutine {
        // The back redirect carries whether the favourite shop can issue a card under the current
        // remote config.
        val favoriteShop = userRepository.getFavoriteShopSuspend()
        val canEmitCard = favoriteShop.canEmitTogetherCard(remoteConfig.get())
        propagateEvent(Event.Redirect.Back(canPdvEmitCard = canEmitCard))
    }

    /**
     * Builds the sheet for this class's two Error types from a single label dictionary read; any
     * other throwable goes to the base implementation.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable) =
        with(remoteTextRepository.getLabelDictionarySuspend()) {
            when (error) {
                is Error.ScannerError -> BravetroBottomSheetCommonState(
                    title = get("mobileapp_label_card_scanner_error_title"),
                    description = get("mobileapp_label_card_scanner_error_description"),
                    primaryButtonLabel = get("mobileapp_label_card_scanner_error_button"),
                    imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaPolliceKo"),
                    reqCode = Error.ScannerError.reqCode
                )

                is Error.CardAlreadyRegistered -> {
                    val description = get("mobileapp_label_dialog_card_already_registered_description")
                    // Tracked each time this sheet state is built, using the same description text
                    // that the sheet shows.
                    trackingHelper.trackPage_CardAlreadyRegisteredDialog(
                        errorMsg = description
                    )
                    BravetroBottomSheetCommonState(
                        title = get("mobileapp_label_dialog_card_already_registered_title"),
                        description = description,
                        primaryButtonLabel = get("mobileapp_button_dialog_login"),
                        secondaryButtonLabel = get("mobileapp_button_dialog_retrieve_credentials"),
                        reqCode = Error.CardAlreadyRegistered.reqCode
                    )
                }

                else -> super.manageErrorBottomSheetSuspend(error)
            }
        }

    /**
     * The scanned number is set directly, so the 13-char cap in onCardNumberChanged does not apply
     * to it. The scanner flag is never set back to false in this class, so from then on the card
     * field ignores cardIsValid for textInputEnabled.
     */
    fun manageScanResultJob(cardNumber: String) = launchCoroutine {
        cardNumberState = cardNumber
        _cardFromScannerFlow.value = true
    }

    //region field input actions
    fun onCardNumberChanged(s: String) {
        // The upper limit for a card number is 13 chars
        if (s.length > 13) {
            // Longer input is dropped, not truncated, so the field keeps its previous value. For
            // example, pasting 14 characters leaves it unchanged.
            return
        }
        cardNumberState = s
    }

    fun onFirstNameChanged(s: String) {
        // Names are not filtered; blank values are caught only by the error labels.
        firstNameState = s
    }

    fun onLastNameChanged(s: String) {
        lastNameState = s
    }

    fun onBirthDateChanged(value: BravetroDatePicker.Timestamp?) {
        // Null clears the date; if verify then runs, the date is sent as 0 epoch millis.
        birthDateState = value
    }
    //endregion

    fun onVerifyClickJob() = launchCoroutineWithLoading {
        trackingHelper.trackAction_RegistrationBimodalCTAVerify()
        // when verify button is clicked, all fields are forced to a full-interacted-unfocused state in order to show bottom labels
        _cardNumberInteractionFlow.forceFullInteractedUnfocused()
        _firstNameInteractionFlow.forceFullInteractedUnfocused()
        _lastNameInteractionFlow.forceFullInteractedUnfocused()
        _birthDateInteractionFlow.forceFullInteractedUnfocused()
        // The check runs whatever the local field errors are, so a blank or short entry is still
        // sent to the service.
        performDataValidationSuspend()
    }

    /**
     * This is the only writer of cardValidationState; it maps the card check outcome to one of the
     * three states.
     */
    private suspend fun performDataValidationSuspend() {
        try {
            // Exceptions other than ApiErrorException are not caught here and leave the validation
            // state unchanged.
            val resp = cardRepository.performCardCheckSuspend(
                name = firstNameState,
                surname = lastNameState,
                birthDate = birthDateState?.asUnixEpochMillis ?: 0L,
                cardCode = cardNumberState
            )
            // Is this a derogation case (ante C Plus)?
            if (resp.beforeCPlusCardUser == true) {
                // Resets the state to NotValidated
                cardValidationState.value = CardValidationState.NotValidated
                // Sent after the reset, so the state is already NotValidated when the event goes
                // out.
                propagateEvent(Event.ShowAnteCPlusBottomSheet)
                return
            }
            // Regular flow
            cardValidationState.value = CardValidationState.Valid(
                okLabel = remoteTextRepository.getLabelSuspend("mobileapp_label_data_is_correct"),
                response = resp
            )
        } catch (apiErrorEx: ApiErrorException) {
            // Few, special cases
            if (apiErrorEx.apiErrorMessage == "CRD_CHK_POST_ALREADY_REGISTERED_CARD_409") {
                // The state is reset first, then the error is thrown out of this method.
                // manageErrorBottomSheetSuspend has a branch matching it that builds the login and
                // retrieve-credentials sheet.
                cardValidationState.value = CardValidationState.NotValidated
                // The alreadyRegistered should cause the display of a bottom sheet, but this does not influence the main state.
                throw Error.CardAlreadyRegistered
            }
            // Every other API error becomes InvalidCard, whose description the init collector also
            // tracks.
            cardValidationState.value = CardValidationState.InvalidCard(
                ErrorUtils.generateErrorDescriptionLabel(
                    error = apiErrorEx,
                    dictionaryBundle = remoteTextRepository.getDictionaryBundleSuspend()
                )
            )
        }
    }

    fun onSubmitClickJob() = launchCoroutine {
        // Has an effect only while cardValidationState is Valid, since only then is a collector
        // subscribed.
        submitClickedEvent.emit(Unit)
    }

    fun onLoginClickInDialogJob() = launchCoroutine {
        trackingHelper.trackAction_CardAlreadyRegisteredSignIn(
            remoteTextRepository.getLabelSuspend("mobileapp_label_dialog_card_already_registered_description")
        )
    }

    fun onRetrieveCredentialsClickInDialogJob() {
        // Tracking and the redirect run in two separate coroutines, so neither waits for the other
        // and their order is not fixed.
        launchCoroutine {
            trackingHelper.trackAction_CardAlreadyRegisteredRetrieveCredentials(
                remoteTextRepository.getLabelSuspend("mobileapp_label_dialog_card_already_registered_description")
            )
        }
        launchCoroutine {
            // No event is sent when the remote config lacks a webView section or its urlRecMail
            // entry.
            remoteConfig.get().webView?.urlRecMail?.let { urlInfo ->
                propagateEvent(
                    Event.Redirect.WebView(
                        urlInfo = urlInfo,
                        interceptor = CloseUrlInterceptorHelper(
                            false,
                            "https://account.example/login"
                        )
                    )
                )
            }
        }
    }
    //endregion

    //region init action
    fun init(screenMode: ScreenMode) {
        // Must be called before the static part can show a title and stepper; calling it with
        // another mode switches both.
        _screenModeFlow.value = screenMode
    }
    //endregion

    //region events
    sealed class Error(val reqCode: Int) : RuntimeException("Error") {
        /**
         * Each error's reqCode is copied into the bottom sheet state built for it in
         * manageErrorBottomSheetSuspend.
         */
        data object ScannerError : Error(100)
        data object CardAlreadyRegistered : Error(300)
    }

    interface Event {
        sealed interface Redirect : Event {
            data class Next(
                val emailFromCard: String?,
                val digitalSign: String,
                val privacyInformationVersion: String,
                val privacyList: List<PrivacyModelView>,
                val isAnteCPlus: Boolean,
                val userType: Int,
                val cooperative: Cooperative?
            ) : Redirect

            /**
             * canPdvEmitCard is the value computed from the favourite shop in onAddCardBackJob.
             */
            data class Back(val canPdvEmitCard: Boolean) : Redirect

            data object Login : Redirect

            data class WebView(
                val urlInfo: UrlInfo,
                val interceptor: CloseUrlInterceptorHelper,
            ) : Redirect
        }

        /**
         * Sent when the card check flags a user from before C Plus, in place of a validation
         * result.
         */
        data object ShowAnteCPlusBottomSheet : Event
    }
    //endregion
}
