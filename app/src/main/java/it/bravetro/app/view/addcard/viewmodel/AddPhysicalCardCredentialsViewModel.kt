/*
 * Runs the credentials step used both by registration and by adding a physical card. It holds the
 * email, password and confirmation text, validates them, and turns the result into one UI state
 * plus navigation events. init() seeds two begin-state flows, and whichever is non-null decides
 * the proposed emails, whether passwords are skipped for a social token, and how continue behaves.
 * Each field combines its text, a focus-driven interaction state machine and an error code into a
 * field state; these, a button state and password suggestions are combined into uiState. Continue
 * requests go through a shared flow that is paired with the latest field values to build
 * GoToNextScreen events.
 */
package it.bravetro.app.view.addcard.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.lifecycle.viewModelScope
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.compose.state.combinePasswordSuggestionFlow
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.CardRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.addcard.state.AddPhysicalCardCredentialsUIState
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.registration.state.RegistrationSharedState
import it.bravetro.app.view.registration.tracking.RegistrationBimodalCredentialsTrackingHelper
import it.bravetro.app.view.registration.viewmodel.EmailAlreadyRegisteredEventHandlingViewModel
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

/**
 * The overridden repositories and providers are the ones the base view model requires;
 * cardRepository is only used by the registration branch of onContinueClickJob.
 */
class AddPhysicalCardCredentialsViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    val userRepository: UserRepository,
    val remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
    private val cardRepository: CardRepository,
    override val networkProvider: NetworkProvider
) : EmailAlreadyRegisteredEventHandlingViewModel<AddPhysicalCardCredentialsUIState, AddPhysicalCardCredentialsViewModel.UIEvent>() {
    /**
     * Shared by field-error tracking, continue clicks and the email-already-registered dialog
     * callbacks below.
     */
    val trackingHelper = RegistrationBimodalCredentialsTrackingHelper()

    /**
     * Both stay null until init() is called. If both were set, emailSetState prefers the
     * registration state while onContinueClickJob checks the add-card state first.
     */
    private val registrationStateAtBegin = MutableStateFlow<RegistrationSharedState?>(null)
    private val addCardStateAtBegin = MutableStateFlow<IAddCardSharedState.AddPhysicalCardSharedState?>(null)
    private val isRegistrationFlow = registrationStateAtBegin.map { it != null }
    private val isAddCardFlow = addCardStateAtBegin.map { it != null }

    /**
     * Builds the emails the user may pick from. Each branch trims before inserting into a set, so
     * padded duplicates collapse into one entry.
     */
    private val emailSetState = registrationStateAtBegin.combine(addCardStateAtBegin) { regState, addCardState ->
        if (regState != null) {
            // registration, the one in the credentials is the proposed email
            mutableSetOf<String>().apply {
                regState.email?.trim()?.let { add(it) }
                regState.otherEmail?.trim()?.let { add(it) }
            }
        } else if (addCardState != null) {
            // add card, the one retrieved from the card is the proposed email
            mutableSetOf<String>().apply {
                val cardEmail = addCardState.emailFromCard?.trim()
                // The user's own email is read once per recomputation and inserted before the card
                // email, so the insertion-ordered set lists it first. A missing user or email adds
                // nothing.
                userRepository.userResultFlow.first().data?.email?.let { add(it.trim()) }
                cardEmail?.let { add(it) }
            }
        } else {
            // Before init() there is nothing to propose, so the field starts as a free text field.
            emptySet()
        }
    }.stateInViewModelScopeWhileSubscribed(initialValue = emptySet())

    /**
     * Registration needs two distinct emails to offer a choice. Add card switches to a choice as
     * soon as any email is known, even a single one.
     */
    private val isMultiEmailModeFlow = emailSetState.combine(addCardStateAtBegin) { emailSet, addCardState ->
        emailSet.size > 1 || (addCardState != null && emailSet.isNotEmpty())
    }

    /**
     * Holds the text exactly as typed; trimming happens only when focus is lost, in the init
     * blocks below.
     */
    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()
    private val _password = MutableStateFlow("")
    val password = _password.asStateFlow()
    private val _confirmPassword = MutableStateFlow("")
    val confirmPassword = _confirmPassword.asStateFlow()

    /**
     * Marks a placeholder as a required field.
     */
    private fun withAsterisk(value: String): String = "$value*"

    private suspend fun trimSuspend(from: Flow<String>, to: MutableSharedFlow<String>) {
        from.first().let { current: String ->
            val trim = current.trim()
            if (trim == current) {
                // Already trimmed
                return
            } else {
                // Not trimmed...
                to.emit(trim)
            }
        }
    }

    /**
     * Validation, error labels and the button state follow reactively from this flow.
     */
    fun updateEmail(email: String) {
        _email.value = email
    }

    fun updatePassword(password: String) {
        _password.value = password
    }

    fun updateConfirmPassword(confirmPassword: String) {
        _confirmPassword.value = confirmPassword
    }

    /**
     * Given to the text fields so their focus events reach the interaction state machines below.
     */
    val emailInteractionSource = MutableInteractionSource()
    val passwordInteractionSource = MutableInteractionSource()
    val confirmPasswordInteractionSource = MutableInteractionSource()

    /**
     * Scroll targets for the three fields. requestersList must keep the same field order as the
     * value and error lists.
     */
    val emailBringIntoViewRequester = BringIntoViewRequester()
    val passwordBringIntoViewRequester = BringIntoViewRequester()
    val confirmPasswordBringIntoViewRequester = BringIntoViewRequester()

    /**
     * Derives the email field's interaction state from focus and from whether its text is blank.
     * The mutable form is kept so onDisabledContinueClickJob can force it.
     */
    private val _emailInteractionState = MutableFieldInteractionFlow(
        focusFlow = emailInteractionSource.focusInteractionFlow()
            .stateInViewModelScopeWhileSubscribed(initialValue = false),
        contentIsEmptyFlow = BlankStringFlow(email)
    )
    /**
     * Read-only view used to decide when error labels may show; it holds NoInteractionsYet until
     * the machine emits.
     */
    private val emailInteractionState = _emailInteractionState
        .stateInViewModelScopeWhileSubscribed(initialValue = FieldInteractionFSM.NoInteractionsYet)

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * the flows it combines.
     */
    init {
        // We need to trim the editable when not focused.
        // In multi email mode the email is chosen from a list, so it is not trimmed.
        combine(_emailInteractionState.focusFlow, isMultiEmailModeFlow) { hasFocus, isMultiEmailMode ->
            if (!hasFocus && !isMultiEmailMode) {
                // Runs on each focus or mode change while the field is unfocused. In dropdown mode
                // the value comes from the list and is left as is.
                trimSuspend(_email, _email)
            }
        }.launchIn(viewModelScope)
    }

    private val _passwordInteractionState = MutableFieldInteractionFlow(
        focusFlow = passwordInteractionSource.focusInteractionFlow()
            .stateInViewModelScopeWhileSubscribed(initialValue = false),
        contentIsEmptyFlow = BlankStringFlow(password)
    )
    private val passwordInteractionState = _passwordInteractionState
        .stateInViewModelScopeWhileSubscribed(initialValue = FieldInteractionFSM.NoInteractionsYet)

    private val _confirmPasswordInteractionState = MutableFieldInteractionFlow(
        focusFlow = confirmPasswordInteractionSource.focusInteractionFlow()
            .stateInViewModelScopeWhileSubscribed(initialValue = false),
        contentIsEmptyFlow = BlankStringFlow(confirmPassword)
    )
    private val confirmPasswordInteractionState = _confirmPasswordInteractionState
        .stateInViewModelScopeWhileSubscribed(initialValue = FieldInteractionFSM.NoInteractionsYet)

    /**
     * Passwords get the same unfocused trimming as the email, so leading and trailing spaces never
     * reach validation once the field loses focus.
     */
    init {
        // We need to trim the editable when not focused.
        listOf(
            _passwordInteractionState to _password,
            _confirmPasswordInteractionState to _confirmPassword
        ).forEach { (interactionState, value) ->
            interactionState.focusFlow
                .onEach { hasFocus ->
                    if (!hasFocus) {
                        // Both the source and the destination are the same flow, so the field is
                        // rewritten in place.
                        trimSuspend(value, value)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * True only for registration with a social token. Add card, with a null registration state,
     * always maps to false.
     */
    private val isSocialRegistration = registrationStateAtBegin
        .map { computeSocialRegistration(it) }
        .stateInViewModelScopeWhileSubscribed(initialValue = false)

    private fun computeSocialRegistration(state: RegistrationSharedState?): Boolean = state?.socialToken != null


    /**
     * Null means the email is valid; otherwise the value is a label key, resolved to text only
     * when the field is allowed to show errors.
     */
    private val emailErrorLabelCode: StateFlow<String?> =
        combine(
            email, isMultiEmailModeFlow
        ) { emailValue, isMultiEmailMode ->
            EmailErrorLabelCode().deriveEmailError(emailValue, isMultiEmailMode)
        }.stateInViewModelScopeWhileSubscribed(initialValue = null)
    /**
     * Builds either a dropdown or a text field for the email. Labels are fetched again on every
     * recomputation of the four inputs.
     */
    private val emailFieldState =
        combine(
            emailInteractionState, emailErrorLabelCode, emailSetState, addCardStateAtBegin
        ) { emailInteractionState, emailErrorLabelCode, emailSet, addCardStateAtBegin ->
            val bottomLabel =
                if (emailInteractionState.showBottomErrorLabels && emailErrorLabelCode != null) {
                    // The error text appears only after enough interaction and only when a code
                    // exists; isError is simply whether this text exists.
                    remoteTextRepository.getLabelSuspend(emailErrorLabelCode)
                } else null
            // Applies the same rule as isMultiEmailModeFlow, recomputed from inputs already
            // combined here.
            val isMultiEmailMode = emailSet.size > 1 || (addCardStateAtBegin != null && emailSet.isNotEmpty())

            // Registration with two distinct emails shows a dropdown but keeps the required email
            // placeholder as its hint.
            val hint: String =
                if (isMultiEmailMode && addCardStateAtBegin != null) {
                    // Add card, real multi email mode.
                    remoteTextRepository.getLabelSuspend("mobileapp_label_choose_email")
                } else {
                    // Registration, or add card with a single email.
                    withAsterisk(remoteTextRepository.getLabelSuspend("mobileapp_text_field_placeholder_address_email"))
                }

            if (isMultiEmailMode) {
                AddPhysicalCardCredentialsUIState.EmailInputState.DropdownEmail(
                    BravetroFieldWithSelectionDialogState(
                        hint = hint,
                        values = emailSet.toList(),
                        isError = bottomLabel != null,
                        bottomLabel = bottomLabel
                    )
                )
            } else {
                AddPhysicalCardCredentialsUIState.EmailInputState.TextFieldEmail(
                    BravetroTextFieldState(
                        hint = hint,
                        isError = bottomLabel != null,
                        bottomLabel = bottomLabel
                    )
                )
            }
        }

    /**
     * Social registration skips password validation, so this code stays null for it.
     */
    private val passwordErrorLabelCode: StateFlow<String?> =
        combine(
            password, isSocialRegistration
        ) { password, isSocialRegistration ->
            PasswordErrorLabelCode().derivePasswordError(
                password = password,
                skipValidation = isSocialRegistration
            )
        }.stateInViewModelScopeWhileSubscribed(initialValue = null)
    /**
     * Emits null for social registration, which has no password field; otherwise a text field with
     * hint and optional error label.
     */
    private val passwordFieldState =
        combine(
            passwordInteractionState, passwordErrorLabelCode, isSocialRegistration
        ) { passwordInteractionState, passwordErrorLabelCode, isSocialRegistration ->
            if (isSocialRegistration) null
            else {
                val bottomLabel =
                    if (passwordInteractionState.showBottomErrorLabels && passwordErrorLabelCode != null) {
                        remoteTextRepository.getLabelSuspend(passwordErrorLabelCode)
                    } else {
                        null
                    }
                BravetroTextFieldState(
                    hint = remoteTextRepository.getLabelSuspend("mobileapp_text_field_placeholder_password"),
                    isError = bottomLabel != null,
                    bottomLabel = bottomLabel
                )
            }
        }
    /**
     * Depends on both password values, so editing the first password also re-evaluates a mismatch
     * in the confirmation.
     */
    private val confirmPasswordErrorLabelCode: StateFlow<String?> =
        combine(
            password, confirmPassword, isSocialRegistration
        ) { password, confirmPassword, isSocialRegistration ->
            ConfirmPasswordErrorLabelCode().deriveConfirmPasswordError(
                password = password,
                confirmPassword = confirmPassword,
                skipValidation = isSocialRegistration
            )
        }.stateInViewModelScopeWhileSubscribed(initialValue = null)
    /**
     * Mirrors passwordFieldState, including the null result for social registration.
     */
    private val confirmPasswordFieldState =
        combine(
            confirmPasswordInteractionState,
            confirmPasswordErrorLabelCode,
            isSocialRegistration
        ) { confirmPasswordInteractionState, confirmPasswordErrorLabelCode, isSocialRegistration ->
            if (isSocialRegistration) null
            else {
                val bottomLabel =
                    if (confirmPasswordInteractionState.showBottomErrorLabels && confirmPasswordErrorLabelCode != null) {
                        remoteTextRepository.getLabelSuspend(confirmPasswordErrorLabelCode)
                    } else {
                        null
                    }
                BravetroTextFieldState(
                    hint = remoteTextRepository.getLabelSuspend("mobileapp_text_field_placeholder_confirm_password"),
                    isError = bottomLabel != null,
                    bottomLabel = bottomLabel
                )
            }
        }

    /**
     * These three lists are indexed together by firstErrorOrEmptyField, in the order email,
     * password, confirm password.
     */
    private val valuesFlowList = listOf(email, password, confirmPassword)
    private val errorCodesList =
        listOf(emailErrorLabelCode, passwordErrorLabelCode, confirmPasswordErrorLabelCode)
    private val requestersList = listOf(
        emailBringIntoViewRequester,
        passwordBringIntoViewRequester,
        confirmPasswordBringIntoViewRequester
    )
    /**
     * Picks the scroll target of the first field that is blank or has an error code, or null when
     * all pass. With social registration only the email is checked.
     */
    private val firstErrorOrEmptyField = combine(
        combine(valuesFlowList) { it },
        combine(errorCodesList) { it },
        isSocialRegistration
    ) { values, errors, isSocialRegistration ->
        // Loop through the lists and find the first one that has an error
        // corresponding code or corresponding data being empty
        for (i in 0 until minOf(
            valuesFlowList.size, errorCodesList.size, requestersList.size,
            if (isSocialRegistration) 1 else requestersList.size
        )) {
            // For example, a valid email and a blank password return
            // passwordBringIntoViewRequester, which disables continue.
            val value = values[i]
            val error = errors[i]
            if (value.isBlank() || error != null) {
                return@combine requestersList[i]
            }
        }
        // Not necessary to focus
        return@combine null
    }
        .stateInViewModelScopeWhileSubscribed(initialValue = emailBringIntoViewRequester)
    /**
     * The continue button is enabled only when no field is empty or in error.
     */
    private fun Flow<BringIntoViewRequester?>.bottomButtonFlow(): Flow<ButtonState> = map { firstField ->
        ButtonState(
            label = remoteTextRepository.getLabelSuspend("mobileapp_button_continue"),
            isEnabled = firstField == null
        )
    }
    /**
     * Starts with an empty label, and is disabled until the first computation; the real label
     * comes from remote text.
     */
    private val bottomButtonState =
        firstErrorOrEmptyField.bottomButtonFlow().stateInViewModelScopeWhileSubscribed(
            initialValue = ButtonState("")
        )
    private val staticPartFlow = StaticPartFlow(isRegistrationFlow, this)
        .stateInViewModelScopeWhileSubscribed(
            initialValue = AddPhysicalCardCredentialsUIState.StaticPart()
        )

    /**
     * Feeds the suggestion logic with the password interaction state, focus, whether the password
     * currently has an error, and the social flag. Suggestion label codes are resolved through
     * remote text.
     */
    private val dynamicPasswordSuggestionFlow =
        combinePasswordSuggestionFlow(
            passwordInteractionState,
            _passwordInteractionState.focusFlow.stateInViewModelScopeWhileSubscribed(initialValue = false),
            passwordErrorLabelCode.map { it != null }.stateInViewModelScopeWhileSubscribed(
                initialValue = false
            ),
            isSocialRegistration
        ) { labelCode ->
            remoteTextRepository.getLabelSuspend(labelCode)
        }.stateInViewModelScopeWhileSubscribed(
            initialValue = PasswordSuggestionState()
        )

    /**
     * Rebuilt whenever any of the six parts changes; the default state covers the time before
     * every part has emitted.
     */
    override val uiState = combine(
        staticPartFlow, emailFieldState, passwordFieldState, confirmPasswordFieldState,
        bottomButtonState, dynamicPasswordSuggestionFlow
    ) { staticPart, emailField, passwordField, confirmPasswordField, bottomButton, passwordSuggestion ->
        AddPhysicalCardCredentialsUIState(
            staticPart, emailField, passwordField, confirmPasswordField, bottomButton, passwordSuggestion
        )
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = AddPhysicalCardCredentialsUIState()
    )

    init {
        // Tracks each field state that carries a text field. Null password states from social
        // registration are dropped, and so is the email dropdown.
        merge(emailFieldState, passwordFieldState, confirmPasswordFieldState)
            .filterNotNull()
            .filterIsInstance<BravetroTextFieldState>()
            .onEach {
                // A field without an error is tracked with an empty message and its hint as the
                // input name.
                trackingHelper.trackAction_Form2ErrorDateBimodal(
                    errorMsg = it.bottomLabel.orEmpty(),
                    errorInput = it.hint
                )
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Carries only the flag for also changing the card email. It has no replay, so a request is
     * delivered only while the collector below is subscribed.
     */
    private val _goToNextScreenFlow = MutableSharedFlow<Boolean>()
    val goToNextScreenFlow = _goToNextScreenFlow.asSharedFlow()

    /**
     * flatMapLatest re-subscribes whenever email, proposed emails, password or mode change, so
     * each request uses the values current at that moment.
     */
    init {
        // Each request to go on is turned into the navigation event with the current data
        combine(
            email, emailSetState, password, addCardStateAtBegin.map { it != null }
        ) { email, allProposedEmails, password, isAddCard ->
            PreRedirectBundle(email, allProposedEmails, password, isAddCard)
        }
            .flatMapLatest { bundle ->
                goToNextScreenFlow.map { changeAlsoGCCEmail ->
                    UIEvent.GoToNextScreen(
                        chosenEmail = bundle.email,
                        password = bundle.password,
                        allProposedEmails = bundle.allProposedEmails,
                        currentUserEmail = if (bundle.isAddCard) {
                            // The current user email is read at request time, and only for add
                            // card.
                            userRepository.userResultFlow.first().data?.email
                        } else null,
                        changeAlsoGCCEmail = changeAlsoGCCEmail
                    )
                }
            }
            .onEach { propagateEvent(it) }
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope + coroutineExceptionHandler)
    }

    /**
     * Events propagated to the screen; navigation carries everything the next step needs.
     */
    interface UIEvent {
        data class GoToNextScreen(
            val chosenEmail: String,
            val password: String,
            val allProposedEmails: Set<String>,
            val currentUserEmail: String?,
            val changeAlsoGCCEmail: Boolean
        ) : UIEvent
    }

    /**
     * Both dialog callbacks resolve the same description label and pass it to their own tracking
     * action.
     */
    override suspend fun trackLoginInAlreadyRegisteredDialog() {
        val description = remoteTextRepository.getLabelSuspend(
            "mobileapp_label_dialog_email_already_registered_description"
        )
        trackingHelper.trackAction_EmailAlreadyRegisteredSignIn(description)
    }

    override suspend fun trackRetrieveCredentialsInAlreadyRegisteredDialog() {
        val description = remoteTextRepository.getLabelSuspend(
            "mobileapp_label_dialog_email_already_registered_description"
        )
        trackingHelper.trackAction_EmailAlreadyRegisteredRetrieveCredentials(description)
    }


    /**
     * Must be called before the screen relies on mode-dependent state; until then all derived
     * flows behave as if neither mode applied.
     */
    fun init(
        registrationSharedState: RegistrationSharedState?,
        addPhysicalCardSharedState: IAddCardSharedState.AddPhysicalCardSharedState?
    ) {
        registrationStateAtBegin.value = registrationSharedState
        addCardStateAtBegin.value = addPhysicalCardSharedState
        // Only registration prefills the typed email. Add card leaves it empty, and the email is
        // then chosen from the proposed set.
        registrationSharedState?.email?.let {
            _email.value = it
        }
        trackingHelper.trackPage()
    }

    /**
     * Snapshot of the inputs combined before a navigation request is turned into an event.
     */
    data class PreRedirectBundle(
        val email: String,
        val allProposedEmails: Set<String>,
        val password: String,
        val isAddCard: Boolean
    )

    companion object {
        /**
         * Request code passed to the email-change bottom sheet.
         */
        const val DIALOG_CONFIRM_EMAIL = 7873
        private const val BRAVETRO_CARD_PLUS_CHECK_PROCESS_TYPE = "R"
    }


    /**
     * Runs with a loading indicator; the receiver of the with block is the current email string.
     */
    fun onContinueClickJob(): Job = launchCoroutineWithLoading {
        with(email.first()) {
            trackingHelper.trackAction_CTARegistrationContinueBimodal()
            // Add card navigates right away, with no email validation or card check.
            if (addCardStateAtBegin.first() != null)
                goToNextScreenSuspend()
            else {
                // Each missing piece below (an invalid email, no registration state, no card code)
                // ends the click without navigating.
                if (!validateEmail(this, trackingHelper::trackAction_RegistrationBimodalSystemError)) return@launchCoroutineWithLoading
                val registrationBundle = registrationStateAtBegin.first()
                    ?: return@launchCoroutineWithLoading
                val cardCode = registrationBundle.cardCode ?: return@launchCoroutineWithLoading
                try {
                    // Checks the card with the typed email, the card code and a fixed process
                    // type.
                    val response = cardRepository.performCardPlusCheckSuspend(
                        this,
                        cardCode,
                        BRAVETRO_CARD_PLUS_CHECK_PROCESS_TYPE
                    )
                    // Both flags are nullable, so null counts as false and leads to plain
                    // navigation.
                    if (response.bravetroCard == true && response.updatable == true) {
                        // Show dialog to confirm the change of email
                        trackingHelper.trackState_PaginaIndirizzoEmail()
                        val dictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

                        // The subtitle and paragraph are joined with two HTML line breaks into one
                        // description.
                        showBottomSheetSuspend(BravetroBottomSheetCommonState(
                            title = dictionaryWrapper["mobileapp_label_registration_change_email_address_title"],
                            description = dictionaryWrapper["mobileapp_label_registration_change_email_address_subtitle"] + "<br><br>" +
                                    dictionaryWrapper["mobileapp_label_registration_change_email_address_paragraph"],
                            primaryButtonLabel = dictionaryWrapper["mobileapp_label_registration_change_email_address_first_button_title"],
                            secondaryButtonLabel = dictionaryWrapper["mobileapp_label_registration_change_email_address_second_button_title"],
                            reqCode = DIALOG_CONFIRM_EMAIL
                        ))
                    } else {
                        goToNextScreenSuspend()
                    }
                } catch (e: ApiErrorException) {
                    // These two error messages still let the user continue. Any other
                    // ApiErrorException ends the click without navigating, and other exception
                    // types are not caught here.
                    if (e.apiErrorMessage == "CRD_PLUS_CHK_PUT_EMAIL_GCC_ALREADY_PRESENT_409" ||
                        e.apiErrorMessage == "CRD_PLUS_CHK_PUT_EMAIL_GCC_NOT_UPDATABLE_400"
                    ) {
                        goToNextScreenSuspend()
                    }
                }
            }
        }
    }

    /**
     * Runs without a loading indicator; by default it does not ask to change the card email too.
     */
    fun goToNextScreenFromDialogJob(changeAlsoGCCEmail: Boolean = false): Job = launchCoroutine {
        goToNextScreenSuspend(changeAlsoGCCEmail)
    }

    /**
     * Suspends until the navigation collector has received the request, when one is subscribed.
     */
    suspend fun goToNextScreenSuspend(changeAlsoGCCEmail: Boolean = false) {
        _goToNextScreenFlow.emit(changeAlsoGCCEmail)
    }

    /**
     * Forces every field into a fully interacted, unfocused state so all their error labels become
     * visible.
     */
    fun onDisabledContinueClickJob(): Job = launchCoroutine {
        // Need to show all error labels
        for (state in sequenceOf(
            _emailInteractionState,
            _passwordInteractionState,
            _confirmPasswordInteractionState
        )) {
            state.forceFullInteractedUnfocused()
        }
        // Nothing happens when no field is blank or in error.
        firstErrorOrEmptyField.first()?.let { requester ->
            // Track
            val errorDescriptionLabelCode = "mobileapp_text_field_error_empty_field"
            // Tracks the generic empty-field label, even when the first field fails for another
            // reason.
            trackingHelper.trackAction_RegistrationBimodalSystemError(ErrorUtils.generateErrorDescriptionLabel(
                errorDescriptionLabelCode,
                remoteTextRepository.getDictionaryBundleSuspend()
            ))
            // Scrolls the first failing field into view.
            requester.bringIntoView()
        }
    }


}
