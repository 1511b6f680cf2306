/*
 * Drives step 3 of the card plus form. Nine field helpers hold the IBAN, the document data, the
 * home phone and three optional selections. uiState combines their field states with dictionary
 * labels, the step count and two button states. init(value) must be called to seed the fields;
 * until then sharedStateFlow stays null and no seeding runs. The continue button needs
 * ibanManuallyValidatedFlow to be true, a non-empty IBAN and no required field in error or empty,
 * and every IBAN edit clears that flag. redirectToNextJob packs the current contents into a
 * Step3Bundle and sends it with Event.Next.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.repository.CardRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState.AddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.getTotalSteps
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusFragmentTrackingHelper
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.utils.field.AFieldHelper
import it.bravetro.app.view.utils.field.DatePickerFieldHelper
import it.bravetro.app.view.utils.field.DropdownFieldHelper
import it.bravetro.app.view.utils.field.SimpleTextFieldHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Step 3 of the card plus request: IBAN (verified by the service before the step can be left),
 * identity document, home phone and the optional personal data.
 */
class AddCardPlusStep3ViewModel @Inject constructor(
    val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    textFieldHelperFactory: SimpleTextFieldHelper.Factory,
    private val dropdownFieldHelperFactory: DropdownFieldHelper.Factory,
    datePickerFieldHelper: DatePickerFieldHelper.Factory,
    val cardRepository: CardRepository,
) : AComposeViewModel<AddCardPlusStep3UIState, AddCardPlusStep3ViewModel.Event>() {

    /**
     * A choice of a selection field: key is the code sent to the service, value the label shown.
     */
    data class SpinnerEntry(val key: String, val value: String)

    /**
     * Events go out through propagateEvent: ClearFocus is sent before both the IBAN verification
     * and the move to the next step, and Next carries the collected answers.
     */
    sealed interface Event {
        data object ClearFocus : Event

        /**
         * redirectToNextJob always builds a bundle, but the type also admits null.
         */
        data class Next(val requestBundle: Step3Bundle?) : Event
    }

    val trackingHelper = AddCardPlusFragmentTrackingHelper(
        "Form Carta Insieme Più_Altri dati",
        "Form Carta Insieme Più_Altri dati_CTA Conferma",
        "Step 3. Form Altri dati"
    )

    /**
     * Holds null until init supplies a state. The seeding block in init skips null, and the step
     * count is computed from whatever this holds, null included.
     */
    private val sharedStateFlow = MutableStateFlow<AddCardPlusSharedState?>(null)

    /**
     * Seeds the fields with the answers already in the flow state.
     */
    fun init(value: IAddCardPlusSharedState) {
        trackingHelper.trackPage()
        // A state of another subtype is stored as null. MutableStateFlow ignores a value equal to
        // the current one, so passing the same state again does not reseed the fields.
        sharedStateFlow.update { value as? AddCardPlusSharedState }
    }

    /**
     * Each source feeds the focusFlow of its text field through focusInteractionFlow; the dropdown
     * and date fields get no source here.
     */
    val ibanInteractionSource = MutableInteractionSource()
    val documentNumberInteractionSource = MutableInteractionSource()
    val documentIssuingAuthorityInteractionSource = MutableInteractionSource()
    val homePhoneInteractionSource = MutableInteractionSource()

    /**
     * True once the service accepted the IBAN (see verifyIban); any edit of the field makes it
     * unverified again.
     */
    val ibanManuallyValidatedFlow = MutableStateFlow(false)

    /**
     * Outcome of the last verification, shown until the IBAN is edited.
     */
    val ibanAPIValidationErrorFlow = MutableStateFlow(IbanAPIValidationError.NO_ERROR)

    enum class IbanAPIValidationError { NO_ERROR, BANK_NOT_FOUND_ERROR, INVALID_IBAN_ERROR }

    /**
     * Label code of a refused verification, or null when there is none.
     */
    private fun IbanAPIValidationError.errorLabelCode(): String? = when (this) {
        IbanAPIValidationError.NO_ERROR -> null
        IbanAPIValidationError.BANK_NOT_FOUND_ERROR -> "mobileapp_text_field_iban_error_bank_not_found"
        IbanAPIValidationError.INVALID_IBAN_ERROR -> "mobileapp_text_field_iban_error_generic"
    }

    /**
     * Blank text gives the empty error before the format is checked. Otherwise the text must match
     * IBAN_REGEX, so a short value such as GB123 fails because at least 11 characters must follow
     * the first four.
     */
    val iban = textFieldHelperFactory.create(
        hintCode = "mobileapp_text_field_placeholder_iban",
        focusFlow = ibanInteractionSource.focusInteractionFlow().stateInViewModelScopeWhileSubscribed(false),
        validateText = { iban ->
            when {
                iban.isBlank() -> "mobileapp_text_field_iban_error_empty"
                !IBAN_REGEX.matches(iban) -> "mobileapp_text_field_iban_error_invalid"
                else -> null
            }
        },
        hintPostfix = "*"
    ).apply {
        // Spaces are removed and letters uppercased, so typing gb12 abcd stores GB12ABCD; other
        // whitespace is kept.
        updatedContentTransformer = { it.replace(" ", "").uppercase() }
    }

    /**
     * Yields one entry per key, in key order, labelled by the dictionary text stored under prefix
     * plus key. The list is empty until the first dictionary arrives and is rebuilt on each new
     * dictionary.
     */
    private fun spinnerValues(prefix: String, keys: List<String>): StateFlow<List<SpinnerEntry>> =
        remoteTextRepository.dictionaryWrapperFlow
            .map { dictionary -> keys.map { key -> SpinnerEntry(key, dictionary[prefix + key]) } }
            .stateInViewModelScopeLazily(emptyList())

    /**
     * Every dropdown starts with no selection, and null counts as empty. Only a required field
     * reports an error for it and shows the asterisk, so an optional one never fails validation.
     */
    private fun spinnerField(
        hintCode: String,
        prefix: String,
        keys: List<String>,
        required: Boolean,
    ) = dropdownFieldHelperFactory.create(
        initialValue = { null },
        isValueEmpty = { entry: SpinnerEntry? -> entry == null },
        hintCode = hintCode,
        valueListFlow = spinnerValues(prefix, keys),
        validateValue = { entry: SpinnerEntry? ->
            if (required && entry == null) "mobileapp_label_required_field_error" else null
        },
        hintPostfix = if (required) "*" else "",
    )

    val documentType = spinnerField(
        "mobileapp_text_field_placeholder_document_type",
        PersonalDataSelectableValues.DOCUMENT_PREFIX,
        PersonalDataSelectableValues.documentTypeList,
        required = true
    )

    /**
     * Only letters and digits are allowed, so the hyphen in AB-123 fails the pattern; spaces are
     * stripped and letters uppercased on update.
     */
    val documentNumber = textFieldHelperFactory.create(
        hintCode = "mobileapp_text_field_placeholder_document_number",
        focusFlow = documentNumberInteractionSource.focusInteractionFlow().stateInViewModelScopeWhileSubscribed(false),
        validateText = { number ->
            when {
                number.isBlank() -> "mobileapp_label_required_field_error"
                !Regex("^[a-zA-Z0-9]+$").matches(number) -> "mobileapp_label_textfield_error_invalid_document_number"
                else -> null
            }
        },
        hintPostfix = "*"
    ).apply {
        updatedContentTransformer = { it.replace(" ", "").uppercase() }
    }

    /**
     * Only the presence of a date is checked; any picked date passes.
     */
    val documentReleaseDate = datePickerFieldHelper.create(
        hintCode = "mobileapp_text_field_placeholder_release_date",
        validateDate = { timestamp ->
            if (timestamp == null) "mobileapp_label_required_field_error" else null
        },
        hintPostfix = "*"
    )

    /**
     * Only blankness is checked and no transformer is set, so the text is kept as typed.
     */
    val documentIssuingAuthority = textFieldHelperFactory.create(
        hintCode = "mobileapp_label_request_card_plus_issuing_authority",
        focusFlow = documentIssuingAuthorityInteractionSource.focusInteractionFlow().stateInViewModelScopeWhileSubscribed(false),
        validateText = { authority ->
            if (authority.isBlank()) "mobileapp_label_required_field_error" else null
        },
        hintPostfix = "*"
    )

    /**
     * Optional: only a filled number is checked.
     */
    val homePhone = textFieldHelperFactory.create(
        hintCode = "mobileapp_text_field_placeholder_phone",
        focusFlow = homePhoneInteractionSource.focusInteractionFlow().stateInViewModelScopeWhileSubscribed(false),
        validateText = { phone ->
            if (phone.isNotBlank() && !Regex("^[0+]\\d{5,14}$").matches(phone)) "mobileapp_text_field_house_phone_error_invalid"
            else null
        },
    ).apply {
        // Spaces are removed. A filled number must be 0 or + followed by 5 to 14 digits, so
        // 061234567 passes while +3906 fails with only four digits after the plus. Blank text
        // skips the check.
        updatedContentTransformer = { it.replace(" ", "") }
    }

    /**
     * Optional like currentJob and maritalStatus: these are indexes 6, 7 and 8 in fieldList,
     * listed in OPTIONAL_FIELDS, so leaving them empty never blocks continue.
     */
    val studyTitle = spinnerField(
        "mobileapp_text_field_placeholder_degree",
        PersonalDataSelectableValues.DEGREE_PREFIX,
        PersonalDataSelectableValues.degreeList,
        required = false
    )

    val currentJob = spinnerField(
        "mobileapp_text_field_placeholder_profession",
        PersonalDataSelectableValues.PROFESSION_PREFIX,
        PersonalDataSelectableValues.professionList,
        required = false
    )

    val maritalStatus = spinnerField(
        "mobileapp_text_field_placeholder_marital_status",
        PersonalDataSelectableValues.MARITAL_STATUS_PREFIX,
        PersonalDataSelectableValues.maritalStatusList,
        required = false
    )

    /**
     * Order matters: OPTIONAL_FIELDS holds indexes 5 to 8 and the verify button treats index 0 as
     * the IBAN, so inserting or reordering fields must update both.
     */
    internal val fieldList: List<AFieldHelper<*, *>> = listOf(
        iban, documentType, documentNumber, documentReleaseDate, documentIssuingAuthority,
        homePhone, studyTitle, currentJob, maritalStatus
    )

    /**
     * Kotlin runs initializers in declaration order, so this block can use the fields above but
     * not the flows declared below it.
     */
    init {
        // The answers already given in this flow fill the fields once the state arrives.
        sharedStateFlow.filterNotNull().mapLoading { state ->
            iban.updateContent(state.iban.orEmpty())
            documentNumber.updateContent(state.documentNumber.orEmpty())
            documentIssuingAuthority.updateContent(state.documentAuthority.orEmpty())
            homePhone.updateContent(state.phone.orEmpty())
            // The stored millis are wrapped as a picker Timestamp; a missing date leaves the field
            // empty.
            documentReleaseDate.updateContent(state.documentReleaseDate?.let { BravetroDatePicker.Timestamp(it) })
            // Suspends until a dictionary is available. Labels are read once here, so a later
            // dictionary change does not relabel the seeded selections.
            val dictionary = remoteTextRepository.dictionaryWrapperFlow.first()
            // A null key gives no selection; a non-null key builds an entry even when it is not
            // among the dropdown's keys.
            fun entry(prefix: String, key: String?) = key?.let { SpinnerEntry(it, dictionary[prefix + it]) }
            documentType.updateContent(entry(PersonalDataSelectableValues.DOCUMENT_PREFIX, state.documentType))
            studyTitle.updateContent(entry(PersonalDataSelectableValues.DEGREE_PREFIX, state.degree))
            currentJob.updateContent(entry(PersonalDataSelectableValues.PROFESSION_PREFIX, state.profession))
            maritalStatus.updateContent(entry(PersonalDataSelectableValues.MARITAL_STATUS_PREFIX, state.maritalStatus))
        }.filterOnlySuccess().launchIn(viewModelScope)

        // An edited IBAN needs a new verification.
        iban.contentFlow.onEach {
            // Both flags reset on every content emission, whatever its source, so a verification
            // never outlives a change of text.
            ibanManuallyValidatedFlow.value = false
            ibanAPIValidationErrorFlow.value = IbanAPIValidationError.NO_ERROR
        }.launchIn(viewModelScope)
    }

    /**
     * An empty IBAN never counts as verified, even while the flag is still true.
     */
    private val isIbanVerifiedFlow =
        combine(iban.contentFlow, ibanManuallyValidatedFlow) { text, verified -> text.isNotEmpty() && verified }

    /**
     * Index in fieldList of the first field in error or empty, or null when every field is fine.
     * Only the required fields count as empty.
     */
    private val firstErrorOrEmptyFlow =
        combine(
            fieldList.mapIndexed { index, field ->
                if (index in OPTIONAL_FIELDS) field.isVisibleAndErrorFlow else field.isVisibleAndErrorOrEmptyFlow
            }
        ) { flags -> flags.indexOfFirst { it }.takeIf { it >= 0 } }
            .stateInViewModelScopeWhileSubscribed(initialValue = 0)

    /**
     * A refused verification shows its error on the IBAN field in place of the field's own state.
     */
    private val ibanFieldStateFlow = combine(
        iban.fieldUIStateWithPersistentErrorLabel,
        ibanAPIValidationErrorFlow.map { it.errorLabelCode() },
        remoteTextRepository.dictionaryWrapperFlow,
    ) { state, verificationError, dictionary ->
        val fieldState = state ?: BravetroTextFieldState("")
        // While a refusal is pending, the state is replaced by an error state that keeps the hint
        // and shows the dictionary text for the refusal's code. A null field state falls back to
        // an empty one.
        if (verificationError == null) fieldState
        else BravetroTextFieldState(hint = fieldState.hint, isError = true, bottomLabel = dictionary[verificationError])
    }

    /**
     * combine with a typed lambda takes at most five flows, so the nine field states are split.
     * The inner combine builds FieldStates from the first five, and the outer one copies in the
     * other four. Any null state keeps the default from FieldStates().
     */
    private val fieldStatesFlow = combine(
        combine(
            ibanFieldStateFlow,
            documentType.fieldUIStateWithPersistentErrorLabel,
            documentNumber.fieldUIStateWithPersistentErrorLabel,
            documentReleaseDate.fieldUIStateWithPersistentErrorLabel,
            documentIssuingAuthority.fieldUIStateWithPersistentErrorLabel,
        ) { ibanState, documentTypeState, documentNumberState, releaseDateState, authorityState ->
            AddCardPlusStep3UIState.FieldStates(
                ibanFieldState = ibanState,
                documentTypeFieldState = documentTypeState ?: AddCardPlusStep3UIState.FieldStates().documentTypeFieldState,
                documentNumberFieldState = documentNumberState ?: AddCardPlusStep3UIState.FieldStates().documentNumberFieldState,
                documentReleaseDateFieldState = releaseDateState ?: AddCardPlusStep3UIState.FieldStates().documentReleaseDateFieldState,
                documentIssuingAuthorityFieldState = authorityState ?: AddCardPlusStep3UIState.FieldStates().documentIssuingAuthorityFieldState,
            )
        },
        homePhone.fieldUIStateWithPersistentErrorLabel,
        studyTitle.fieldUIStateWithPersistentErrorLabel,
        currentJob.fieldUIStateWithPersistentErrorLabel,
        maritalStatus.fieldUIStateWithPersistentErrorLabel,
    ) { states, homePhoneState, studyTitleState, currentJobState, maritalStatusState ->
        states.copy(
            homePhoneFieldState = homePhoneState ?: states.homePhoneFieldState,
            studyTitleFieldState = studyTitleState ?: states.studyTitleFieldState,
            currentJobFieldState = currentJobState ?: states.currentJobFieldState,
            maritalStatusFieldState = maritalStatusState ?: states.maritalStatusFieldState,
        )
    }

    private val staticPartFlow = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        AddCardPlusStep3UIState.StaticPart(
            topBarState = BravetroTopBarState(dictionary["mobileapp_label_request_card_plus_toolbar_title"]),
            headerTitle1Text = dictionary["mobileapp_label_request_card_plus_step3_add_new_data"],
            headerTitle2Text = dictionary["mobileapp_label_request_card_plus_step3_other_data"],
            headerTitle3Text = dictionary["mobileapp_label_request_card_plus_step3_other_contacts"],
            headerTitle4Text = dictionary["mobileapp_label_screen_title_other"],
            topImageResId = R.drawable.icone_carta,
        )
    }

    /**
     * Starts as getEmpty() and changes only after the static part, step count, field states and
     * button pair have each emitted once.
     */
    override val uiState: StateFlow<AddCardPlusStep3UIState> = combine(
        staticPartFlow,
        sharedStateFlow.map { it.getTotalSteps() },
        fieldStatesFlow,
        combine(isIbanVerifiedFlow, firstErrorOrEmptyFlow, remoteTextRepository.dictionaryWrapperFlow) { verified, firstError, dictionary ->
            // The IBAN can be verified once it is well formed and not verified yet.
            val ibanFormatOk = firstError != 0
            // Index 0 is the IBAN, so firstError == 0 means the IBAN itself is in error or empty.
            // Example: with only the document number empty, firstError is 2, so verify is enabled
            // while unverified and continue stays disabled. The initial value 0 keeps verify
            // disabled until real flags arrive.
            ButtonState(
                label = dictionary["mobileapp_button_verify_iban"],
                isEnabled = ibanFormatOk && !verified
            ) to ButtonState(
                label = dictionary["mobileapp_button_continue"],
                isEnabled = verified && firstError == null
            )
        },
    ) { staticPart, totalSteps, fieldStates, (verifyButton, continueButton) ->
        AddCardPlusStep3UIState(
            staticPart = staticPart,
            totalSteps = totalSteps,
            fieldStates = fieldStates,
            verifyIBANButtonState = verifyButton,
            primaryButtonState = continueButton,
        )
    }.stateInViewModelScopeWhileSubscribed(AddCardPlusStep3UIState.getEmpty())

    /**
     * Sends the IBAN to the service; a refusal shows the IBAN error until the field is edited.
     */
    fun verifyIbanJob() = launchCoroutineWithLoading {
        propagateEvent(Event.ClearFocus)
        // The code passed is the previous refusal's: every edit resets the error to NO_ERROR, so
        // it is null unless the current text was already refused. Both values are read when the
        // coroutine runs.
        verifyIban(ibanAPIValidationErrorFlow.value.errorLabelCode(), iban.contentFlow.value)
    }

    fun redirectToNextJob() = launchCoroutine {
        propagateEvent(Event.ClearFocus)
        // Values are read at call time. Dropdowns send their key, not the label, and the date goes
        // as epoch millis. A blank home phone becomes null, and the other texts go as stored.
        propagateEvent(
            Event.Next(
                Step3Bundle(
                    iban = iban.contentFlow.value,
                    documentType = documentType.contentFlow.value?.key,
                    documentNumber = documentNumber.contentFlow.value,
                    documentReleaseDate = documentReleaseDate.contentFlow.value?.asUnixEpochMillis,
                    documentAuthority = documentIssuingAuthority.contentFlow.value,
                    degree = studyTitle.contentFlow.value?.key,
                    profession = currentJob.contentFlow.value?.key,
                    maritalStatus = maritalStatus.contentFlow.value?.key,
                    phone = homePhone.contentFlow.value.ifBlank { null },
                )
            )
        )
    }

    /**
     * Shows every field's error and scrolls to the first field in error or empty.
     */
    fun onClickOnDisabledContinueJob() = launchCoroutineWithLoading {
        // Every field, optional ones included, is told to show its errors before the first failing
        // index is read.
        fieldList.forEach(AFieldHelper<*, *>::forceShowErrors)
        // A null index means nothing to scroll to; getOrNull also turns an index outside fieldList
        // into null.
        firstErrorOrEmptyFlow.first()?.let(fieldList::getOrNull)?.bringFieldIntoViewSuspend()
    }

    private companion object {
        /**
         * Two uppercase letters, two digits, then 11 to 30 uppercase letters or digits, so
         * accepted IBANs are 15 to 34 characters long.
         */
        val IBAN_REGEX = Regex("^[A-Z]{2}\\d{2}[A-Z0-9]{11,30}$")

        /**
         * Indexes in fieldList of the fields that may stay empty: home phone and the personal data.
         */
        val OPTIONAL_FIELDS = setOf(5, 6, 7, 8)
    }
}
