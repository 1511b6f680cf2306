/*
 * Backs step 1 of the card request form: each field's text lives in its own state flow, seeded
 * from the stored user and edited through updateFieldText or updateProvinceSelection. Focus events
 * from each field's interaction source clear the confirm-click flag and trim text on blur. Per
 * field, interaction, hint labels, error code, selected province and the click flag are combined
 * into a text field state, then merged with the confirm button and static texts into uiState. The
 * static part only appears after initHasExtraStepJob is called. goToNextEvent builds the request
 * bundle from the stored user plus the chosen province and fiscal code.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.lifecycle.viewModelScope
import com.jalvirix.fiscalcode.FiscalCodeBundle
import com.jalvirix.fiscalcode.FiscalCodeUtils
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep1State
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep1State.StaticPart
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusFragmentTrackingHelper
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.FieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.utils.DateUtils
import it.bravetro.app.view.utils.toFormattedDateTime
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Property initializers and the two init blocks run in declaration order, so anything an init
 * block reads must be declared above it.
 */
class AddCardPlusStep1ViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    val networkProvider: NetworkProvider
) : AComposeViewModel<AddCardPlusStep1State, Redirect>() {

    /**
     * The three fixed labels passed here go to the tracking helper, which the second init block
     * uses to report field errors.
     */
    val trackingHelper = AddCardPlusFragmentTrackingHelper(
        "Form Carta Insieme Più_Dati anagrafici",
        "Form Carta Insieme Più_Dati anagrafici_CTA Conferma",
        "Step 1. Form Dati anagrafici"
    )

    /**
     * One interaction source per field. The UI attaches these to its inputs, and focusFlows reads
     * focus changes from them.
     */
    val interactionSources = AddCardPlusStep1Field.entries.associateWith { MutableInteractionSource() }
    val bringIntoViewRequesters = AddCardPlusStep1Field.entries.associateWith { BringIntoViewRequester() }

    private val _hasExtraStep = MutableStateFlow<Boolean?>(null)
    /**
     * filterNotNull keeps staticUIPart at its initial StaticPart() until initHasExtraStepJob emits
     * a real value.
     */
    private val hasExtraStep = _hasExtraStep.asStateFlow().filterNotNull()

    private val _texts = AddCardPlusStep1Field.entries.associateWith { MutableStateFlow("") }
    /**
     * Read-only views of the texts. Writes go only through _texts.
     */
    val texts = _texts.mapValues { (_, it) -> it.asStateFlow() }

    init {
        initValuesFromUserJob()
    }

    /**
     * A focus gain or loss resets the confirm-click flag, so errors shown after a confirm click
     * return to interaction-driven display. A focus loss also runs trimming.
     */
    private val focusFlows = AddCardPlusStep1Field.entries.associateWith { field ->
        val interactionSource = interactionSources[field]!!
        interactionSource
            .focusInteractionFlow()
            .onEach { hasFocus ->
                _buttonClickedFlow.emit(false)
                if (!hasFocus) {
                    onFieldUnfocusedSuspend(field)
                }
            }
            .stateInViewModelScopeWhileSubscribed(initialValue = false)
    }

    /**
     * Each field's interaction state machine starts at NoInteractionsYet and is driven by focus
     * plus whether the text is empty.
     */
    private val interactionStateFlows = AddCardPlusStep1Field.entries.associateWith { field ->
        val focusFlow = focusFlows[field]!!
        val textFlow = texts[field]!!
        // The interaction flow takes whether the text is empty.
        val textInteractionFlow = textFlow.map { it.isEmpty() }

        FieldInteractionFlow(focusFlow, textInteractionFlow)
            .stateInViewModelScopeWhileSubscribed(initialValue = FieldInteractionFSM.NoInteractionsYet)
    }

    /**
     * Each field's hint is its dictionary label with an asterisk appended, so a label "X" becomes
     * "X*". Until the dictionary arrives, every hint is "".
     */
    private val fieldHintLabels = remoteTextRepository
        .dictionaryWrapperFlow
        .map { dictionary ->
            AddCardPlusStep1Field.entries.associateWith { field ->
                dictionary.get(field.hintLabelCode).withAsterisk()
            }
        }
        .stateInViewModelScopeWhileSubscribed(
            initialValue = AddCardPlusStep1Field.entries.associateWith { "" }
        )

    private val _selectedProvince = MutableStateFlow<Province?>(null)

    /**
     * A null code means the field's current text has no error. Any non-null code counts as an
     * error in anyErrorField.
     */
    private val errorLabelCodes = AddCardPlusStep1Field.entries.associateWith { field ->
        val textFlow = texts[field]!!
        textFlow.map { text -> field.errorStateLabel(text) }.stateInViewModelScopeWhileSubscribed(initialValue = null)
    }

    private val _buttonClickedFlow = MutableStateFlow(false)

    /**
     * The hint-label value itself is ignored, but its emissions still trigger a rebuild. Other
     * fields' texts are read as a snapshot, so editing another field alone does not recompute this
     * one. distinctUntilChanged drops rebuilt states equal to the previous one.
     */
    private val fieldStates = AddCardPlusStep1Field.entries.associateWith { field ->
        val interactionFlow = interactionStateFlows[field]!!

        combine(
            interactionFlow,
            fieldHintLabels,
            errorLabelCodes[field]!!,
            _selectedProvince,
            _buttonClickedFlow
        ) { interaction, _, errorLabelCode, province, buttonClicked ->
            AddCardPlusStep1FieldState(field, this)(interaction, texts.mapValues { it.value.value }, errorLabelCode, province, buttonClicked)
        }
            .distinctUntilChanged()
            .stateInViewModelScopeWhileSubscribed(initialValue = BravetroTextFieldState(""))
    }

    /**
     * Collapses the per-field states into one map keyed by field, emitted whenever any field's
     * state changes.
     */
    private val associatedFieldStates = associatedFieldFlows(fieldStates)
        .stateInViewModelScopeWhileSubscribed(
            initialValue = AddCardPlusStep1Field.entries.associateWith { BravetroTextFieldState("") }
        )

    /**
     * Starts as null, meaning not yet known, rather than false.
     */
    private val anyErrorField = combineAggregatedFieldFlows(errorLabelCodes) { codes -> codes.any { it != null } }
        .stateInViewModelScopeWhileSubscribed(initialValue = null)

    private val anyEmptyField = combineAggregatedFieldFlows(texts) { values -> values.toList() }
        .map { values -> values.any { it.isEmpty() } }
        .stateInViewModelScopeWhileSubscribed(initialValue = null)

    /**
     * A null input counts as a possible error or empty field. With anyError=false and
     * anyEmpty=null the result is true, so the button stays disabled until both are known to be
     * false.
     */
    private val isErrorOrEmptyFlow = combine<Boolean?, Boolean?, Boolean>(
        anyErrorField,
        anyEmptyField
    ) { anyError, anyEmpty ->
        anyError != false || anyEmpty != false
    }.stateInViewModelScopeWhileSubscribed(initialValue = null)

    /**
     * The button is enabled only when isErrorOrEmpty is exactly false. The initial null, or true,
     * leaves it disabled.
     */
    private val bottomButtonState = combine<DictionaryWrapper, Boolean?, ButtonState>(
        remoteTextRepository.dictionaryWrapperFlow,
        isErrorOrEmptyFlow
    ) { dictionary, isErrorOrEmpty ->
        ButtonState(dictionary.get("card_plus_step1_confirm"), isErrorOrEmpty == false)
    }.stateInViewModelScopeWhileSubscribed(initialValue = ButtonState("", false))

    private val staticUIPart = combine<Boolean, DictionaryWrapper, StaticPart>(
        hasExtraStep,
        remoteTextRepository.dictionaryWrapperFlow
    ) { hasExtraStep, dictionary ->
        staticUiPart(hasExtraStep, dictionary)
    }.stateInViewModelScopeWhileSubscribed(initialValue = StaticPart())

    override val uiState = combine<StaticPart, ButtonState, Map<AddCardPlusStep1Field, BravetroTextFieldState>, AddCardPlusStep1State>(
        staticUIPart,
        bottomButtonState,
        associatedFieldStates
    ) { staticPart, buttonState, fields ->
        uiState(staticPart, buttonState, fields)
    }.stateInViewModelScopeWhileSubscribed(initialValue = AddCardPlusStep1State())

    /**
     * Collecting each field state here keeps it active for the view model's lifetime. Every
     * emitted state flagged as an error reports the resolved error label and the field's current
     * text. Because of distinctUntilChanged, an unchanged error state is not reported twice.
     */
    init {
        for ((k, v) in fieldStates) {
            v.onEach {
                if (it.isError)
                    trackingHelper.trackAction_CardPlusRequestFormDataError(
                        errorMsg = remoteTextRepository.getLabelSuspend(errorLabelCodes[k]?.value ?: ""),
                        errorInput = _texts[k]?.value ?: ""
                    )
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Setting the flag feeds every field state's buttonClicked input. The next focus change sets
     * it back to false.
     */
    fun buttonClickedJob() = launchCoroutine {
        _buttonClickedFlow.emit(true)
    }

    fun updateFieldText(
        field: AddCardPlusStep1Field,
        str: String
    ) {
        // Replaces the whole text. Error, emptiness and interaction flows recompute from the new
        // value.
        _texts[field]!!.update { str }
    }

    /**
     * Fills the province field and remembers the province, then tries to recompute the fiscal code
     * from the stored user. If user data is missing or incomplete, or the calculation gives no
     * code, the fiscal code field keeps its current text.
     */
    fun updateProvinceSelection(
        province: Province
    ) = launchCoroutine {
        _texts[AddCardPlusStep1Field.Province]!!.update { province.name ?: "" }
        _selectedProvince.value = province
        userRepository.getUserResultSuspend().data?.let {
            makeFiscalCodeBundle(it)?.run {
                calculateFiscalCode(this, province)?.let { fiscalCode ->
                    _texts[AddCardPlusStep1Field.FiscalCode]!!.update { fiscalCode }
                }
            }
        }
    }

    // Municipality codes are grouped by municipality name for the fiscal code calculation
    private suspend fun calculateFiscalCode(
        bundle: FiscalCodeBundle,
        selectedProvince: Province
    ): String? = networkProvider
        .getMunicipalitiesSuspend(selectedProvince)
        .orEmpty()
        .groupBy(keySelector = { it.name ?: "" }, valueTransform = { it.code ?: "" })
        .also { FiscalCodeUtils.clearFiscalCodeConfiguration() }
        .let { municipalities -> FiscalCodeUtils.calculateFiscalCode(bundle, municipalities) }
        .firstOrNull()

    /**
     * Returns null when any of name, surname, birth date, birth place or gender is missing or
     * empty. The birth date is formatted as dd/MM/yyyy and parsed back into a timestamp for the
     * bundle.
     */
    private fun makeFiscalCodeBundle(user: User): FiscalCodeBundle? = user.run {
        if (name.isNullOrEmpty()
            || surname.isNullOrEmpty()
            || birthDate == null
            || birthPlace.isNullOrEmpty()
            || gender.isNullOrEmpty()) null
        else FiscalCodeBundle(
            surname = surname!!,
            name = name!!,
            birthDate = Date(DateUtils.parseBirthDateToTimestamp(birthDate!!.toFormattedDateTime("dd/MM/yyyy"))),
            townOfBirthName = birthPlace!!,
            gender = gender!!
        )
    }

    /**
     * Requires user data to be present, since the !! throws otherwise. Missing user strings become
     * "".
     */
    fun goToNextEvent() = launchCoroutine {
        val user = userRepository.getUserResultSuspend().data!!

        // For a user where isPAC() is true, the stored fiscal code is used. Otherwise the fiscal
        // code field's text is used.
        val taxCode = if (user.isPAC()) user.fiscalCode
            ?: ""
        else _texts[AddCardPlusStep1Field.FiscalCode]?.value ?: ""

        val requestBundle = CardPlusRequestBundle(
            name = user.name ?: "",
            surname = user.surname ?: "",
            birthDate = user.birthDate,
            gender = user.gender ?: "",
            birthProvinceCode = _selectedProvince.first()?.code ?: "",
            email = user.email ?: "",
            deliveryMunicipality = user.cityCode ?: "",
            deliveryProvinceCode = user.provinceCode ?: "",
            fiscalCode = taxCode,
            birthPlaceCode = FiscalCodeUtils.getBirthPlaceCode(taxCode),
            city = user.city ?: "",
            cityCode = user.cityCode ?: "",
            fidelityCard = user.fidelityCard ?: "",
            cooperativeCode = user.cooperativeCode ?: "",
            birthPlace = user.birthPlace ?: ""
        )

        // The navigation event carries the complete bundle to the next step.
        propagateEvent(Redirect.Next(requestBundle))
    }

    /**
     * Must be called for the static UI part to leave its initial value. A null is never emitted
     * from here.
     */
    fun initHasExtraStepJob(
        hasExtraStep: Boolean
    ) = launchCoroutine {
        _hasExtraStep.emit(hasExtraStep)
    }

    /**
     * Trimming is currently the only action taken when a field loses focus.
     */
    private suspend fun onFieldUnfocusedSuspend(field: AddCardPlusStep1Field) {
        trimIfNeededSuspend(field)
    }

    /**
     * Launched from the first init block, so it may finish after the UI starts collecting.
     * Province is never seeded here, and FiscalCode is seeded only for users where isPAC() is
     * true; otherwise it is filled by updateProvinceSelection or typed in.
     */
    private fun initValuesFromUserJob() = launchCoroutine {
        userRepository.getUserResultSuspend().data!!.run {
            _texts[AddCardPlusStep1Field.FirstName]!!.update { name.orEmpty() }
            _texts[AddCardPlusStep1Field.LastName]!!.update { surname.orEmpty() }
            _texts[AddCardPlusStep1Field.BirthDate]!!.update { birthDate?.toFormattedDateTime("dd/MM/yyyy").orEmpty() }
            _texts[AddCardPlusStep1Field.Gender]!!.update { gender.orEmpty() }
            _texts[AddCardPlusStep1Field.Municipality]!!.update { birthPlace.orEmpty() }
            _texts[AddCardPlusStep1Field.Email]!!.update { email.orEmpty() }
            if (isPAC()) {
                _texts[AddCardPlusStep1Field.FiscalCode]!!.update { fiscalCode.orEmpty() }
            }
        }
    }

    /**
     * Only fields whose shouldTrim is set are trimmed. For example, " abc " becomes "abc", while
     * already-trimmed text is left untouched and not re-emitted.
     */
    private suspend fun trimIfNeededSuspend(field: AddCardPlusStep1Field) {
        if (!field.shouldTrim) return
        val text = texts[field]!!.first()
        val trimmed = text.trim()
        if (trimmed != text) {
            _texts[field]!!.emit(trimmed)
        }
    }

    /**
     * Used to mark every hint label in fieldHintLabels.
     */
    internal fun String.withAsterisk() = this + "*"

    // Combines the flows of every field, in the order of AddCardPlusStep1Field.entries
    private inline fun <reified T, R> combineAggregatedFieldFlows(
        flowsMap: Map<AddCardPlusStep1Field, Flow<T>>,
        crossinline transform: suspend (Array<T>) -> R
    ): Flow<R> = combine(AddCardPlusStep1Field.entries.map { flowsMap[it]!! }) { transform(it) }

    /**
     * Pairs each field with the value at its position. This relies on combineAggregatedFieldFlows
     * using the same entries order: for entries [A, B] and values [a, b], the result is {A=a,
     * B=b}.
     */
    private inline fun <reified T> associatedFieldFlows(
        flowsMap: Map<AddCardPlusStep1Field, Flow<T>>
    ): Flow<Map<AddCardPlusStep1Field, T>> = combineAggregatedFieldFlows(flowsMap) { values ->
        AddCardPlusStep1Field.entries.withIndex().associateBy({ it.value }) { values[it.index] }
    }
}
