/*
 * Backs a registration form whose fields are the entries of RegistrationStep1LightField, keeping
 * one text flow, interaction source and bring-into-view requester per field. Per-field text,
 * focus, visibility and error-code flows are combined into text field states. Those states, static
 * remote content, the password suggestion and the continue button are then combined into uiState.
 * Social start mode hides Password and ConfirmPassword, which also removes them from validation.
 * On continue, every field is trimmed and the first field that is in error or empty is scrolled
 * into view; only when there is none is the email validated and GoToNextStep propagated.
 */
package it.bravetro.app.view.registration.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.lifecycle.viewModelScope
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.combinePasswordSuggestionFlow
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.registration.state.RegistrationLightCredentialsUIState
import it.bravetro.app.view.registration.tracking.RegistrationLightCredentialsTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class RegistrationLightCredentialsViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
    override val networkProvider: NetworkProvider,
) : EmailAlreadyRegisteredEventHandlingViewModel<RegistrationLightCredentialsUIState,
    RegistrationLightCredentialsViewModel.UIEvent>() {

    sealed interface UIEvent {
        data object GoToNextStep : UIEvent
    }

    /**
     * Takes the map's flows in enum entry order, so index i of the array belongs to entries[i].
     * The !! throws if any field is missing, so every map passed here must be built over all
     * entries. As with any combine, nothing is emitted until every field flow has emitted once.
     */
    private inline fun <reified T, reified R> Map<RegistrationStep1LightField, Flow<T>>.combineAggregatedFieldFlows(
        crossinline transform: suspend (Array<T>) -> R
    ): Flow<R> = combine(
        RegistrationStep1LightField.entries.map { this[it]!! },
        transform
    )

    /**
     * Rebuilds a field-keyed map by zipping the combined values with the entries in the same order
     * they were collected.
     */
    private inline fun <reified T> Map<RegistrationStep1LightField, Flow<T>>.associatedFieldFlows(): Flow<Map<RegistrationStep1LightField, T>> =
        combineAggregatedFieldFlows { values -> RegistrationStep1LightField.entries.zip(values).toMap() }

    private val trackingHelper = RegistrationLightCredentialsTrackingHelper()

    val interactionSources = RegistrationStep1LightField.entries.associateWith { MutableInteractionSource() }

    val bringIntoViewRequesters = RegistrationStep1LightField.entries.associateWith { BringIntoViewRequester() }

    /**
     * Texts start empty, so every visible field counts as empty until the user types.
     */
    private val _texts = RegistrationStep1LightField.entries.associateWith { MutableStateFlow("") }

    val texts = _texts.mapValues { it.value.asStateFlow() }

    /**
     * Losing focus trims the field's text. This side effect runs only while the resulting state
     * flow is being collected.
     */
    private val focusFlows = RegistrationStep1LightField.entries.associateWith {
        interactionSources[it]!!.focusInteractionFlow()
            .onEach { focused -> if (!focused) onFieldUnfocusedSuspend(it) }
            .stateInViewModelScopeWhileSubscribed(initialValue = false)
    }

    /**
     * Kept mutable, apart from the read-only state flows below, so focusOnFirstErrorFieldJob can
     * force every field into the fully interacted state.
     */
    private val _interactionStateFlows = RegistrationStep1LightField.entries.associateWith {
        MutableFieldInteractionFlow(focusFlows[it]!!, texts[it]!!.map { text -> text.isEmpty() })
    }

    /**
     * Starts as NoInteractionsYet, which keeps errors hidden in fieldStates until the user has
     * touched the field.
     */
    private val interactionStateFlows = _interactionStateFlows.mapValues {
        it.value.stateInViewModelScopeWhileSubscribed(initialValue = FieldInteractionFSM.NoInteractionsYet)
    }

    /**
     * Each field's hint text is looked up by its hintLabelCode. Empty strings are used until the
     * dictionary arrives.
     */
    private val fieldHintLabels = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        RegistrationStep1LightField.entries.associateWith { dictionary[it.hintLabelCode] }
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = RegistrationStep1LightField.entries.associateWith { "" }
    )

    /**
     * Set only by setSocialStartMode and never reset to false.
     */
    private val socialStartMode = MutableStateFlow(false)

    private val fieldVisibility: Map<RegistrationStep1LightField, Flow<Boolean>> = RegistrationStep1LightField.entries.associateWith { field ->
        socialStartMode.map { socialMode ->
            when (field) {
                // In social mode both password fields map to false, and every other field stays
                // visible.
                RegistrationStep1LightField.Password, RegistrationStep1LightField.ConfirmPassword -> !socialMode
                else -> true
            }
        }
    }

    /**
     * Each field's error code is derived from its own text and a comparison text: Email for
     * ConfirmEmail, Password for ConfirmPassword, and an empty string otherwise. Hidden fields
     * yield null, so they can neither disable the button nor be scrolled to.
     */
    private val errorLabelCodes = RegistrationStep1LightField.entries.associateWith { field ->
        combine(
            texts[field]!!,
            when (field) {
                RegistrationStep1LightField.ConfirmEmail -> texts[RegistrationStep1LightField.Email]!!
                RegistrationStep1LightField.ConfirmPassword -> texts[RegistrationStep1LightField.Password]!!
                else -> flowOf("")
            },
            fieldVisibility[field]!!
        ) { text, otherText, isVisible ->
            if (isVisible) field.getErrorLabelCode(text, otherText) else null
        }.stateInViewModelScopeWhileSubscribed(initialValue = null)
    }

    /**
     * An error is shown only when the field has an error code and its interaction state is past
     * NoInteractionsYet. A fresh form can therefore show no errors while the button is still
     * disabled. The error label is resolved only when it will be shown.
     */
    private val fieldStates = RegistrationStep1LightField.entries.associateWith { field ->
        combine(
            interactionStateFlows[field]!!,
            fieldHintLabels,
            errorLabelCodes[field]!!
        ) { interactionState, hintLabels, errorLabelCode ->
            val showError = errorLabelCode != null && interactionState !is FieldInteractionFSM.NoInteractionsYet
            BravetroTextFieldState(
                hintLabels[field].orEmpty(),
                bottomLabel = errorLabelCode.takeIf { showError }?.let { remoteTextRepository.getLabelSuspend(it) },
                isError = showError,
            )
        }.distinctUntilChanged()
            .stateInViewModelScopeWhileSubscribed(initialValue = BravetroTextFieldState(""))
    }.onEach {
        // Tracks every field state that shows an error
        it.value.onEach { field ->
            if (field.isError)
                // isError is true only when bottomLabel was built from a non-null code. Because
                // launchIn collects each field state on viewModelScope from construction, these
                // states stay subscribed for the scope's lifetime.
                trackingHelper.formFieldErrors(
                    msgErrore = field.bottomLabel!!,
                    inputErrore = remoteTextRepository.getLabelSuspend(it.key.hintLabelCode)
                )
        }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * indexOfFirst gives -1 when no code is set, and getOrNull turns that into null. For example,
     * codes [null, "x", null, ...] give entries[1].
     */
    private val firstErrorField = errorLabelCodes.combineAggregatedFieldFlows { codes ->
        RegistrationStep1LightField.entries.getOrNull(codes.indexOfFirst { it != null })
    }.stateInViewModelScopeWhileSubscribed(initialValue = null)

    /**
     * Both lists are built in entry order, so ordinal indexes them directly. The FirstName initial
     * value keeps the form treated as incomplete until real values are combined.
     */
    private val firstVisibleEmptyField = combine(
        texts.combineAggregatedFieldFlows { it.toList() },
        fieldVisibility.combineAggregatedFieldFlows { it.toList() }
    ) { fieldTexts, visibilities ->
        RegistrationStep1LightField.entries.firstOrNull { visibilities[it.ordinal] && fieldTexts[it.ordinal].isEmpty() }
    }.stateInViewModelScopeWhileSubscribed(initialValue = RegistrationStep1LightField.FirstName)

    /**
     * A field in error takes precedence over an empty one, regardless of which comes first in the
     * entry order.
     */
    private val firstErrorOrEmptyField: Flow<RegistrationStep1LightField?> =
        combine(firstErrorField, firstVisibleEmptyField) { errorField, emptyField -> errorField ?: emptyField }
            .stateInViewModelScopeWhileSubscribed(initialValue = RegistrationStep1LightField.FirstName)

    /**
     * True keeps the continue button disabled.
     */
    private val anyFieldIsEmptyOrError: Flow<Boolean> = firstErrorOrEmptyField.map { it != null }

    private val staticUIPart = remoteTextRepository.dictionaryWrapperFlow.combine(
        remoteImagesRepository.flow,
        RegistrationLightCredentialsViewModelStaticUiPart()
    ).stateInViewModelScopeWhileSubscribed(initialValue = RegistrationLightCredentialsUIState.StaticPart())

    /**
     * The continue button is enabled only when no visible field is empty or in error.
     */
    private val bottomButtonState = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        anyFieldIsEmptyOrError
    ) { dictionary, anyEmptyOrError ->
        ButtonState(dictionary["mobileapp_label_registration_continue"], !anyEmptyOrError)
    }.stateInViewModelScopeWhileSubscribed(initialValue = ButtonState("", false))

    private val associatedFieldStates: StateFlow<Map<RegistrationStep1LightField, BravetroTextFieldState>> =
        fieldStates.associatedFieldFlows<BravetroTextFieldState>()
            .stateInViewModelScopeWhileSubscribed(initialValue = RegistrationStep1LightField.entries.associateWith { BravetroTextFieldState("") })

    /**
     * The password is treated as invalid whenever it has an error code, and as invalid until that
     * is computed. The suggestion is hidden whenever the Password field is not visible.
     */
    private val passwordSuggestionFlow = combinePasswordSuggestionFlow(
        passwordInteractionState = interactionStateFlows[RegistrationStep1LightField.Password]!!,
        focusFlow = focusFlows[RegistrationStep1LightField.Password]!!,
        valueIsInvaild = errorLabelCodes[RegistrationStep1LightField.Password]!!.map { it != null }
            .stateInViewModelScopeWhileSubscribed(initialValue = true),
        shouldHideFlow = fieldVisibility[RegistrationStep1LightField.Password]!!.map { !it }
            .stateInViewModelScopeWhileSubscribed(initialValue = false),
        getLabel = { remoteTextRepository.getLabelSuspend(it) }
    )

    /**
     * The five flows are passed positionally to the RegistrationLightCredentialsUIState
     * constructor, so their order must match its parameters.
     */
    override val uiState = combine(
        staticUIPart,
        associatedFieldStates,
        fieldVisibility.associatedFieldFlows(),
        passwordSuggestionFlow,
        bottomButtonState,
        ::RegistrationLightCredentialsUIState
    ).manageErrorBottomSheet()
        .filterOnlySuccess()
        .stateInViewModelScopeWhileSubscribed(initialValue = RegistrationLightCredentialsUIState())

    /**
     * This handler and the retrieve handler below send the same dialog description label as
     * msgErrore.
     */
    override suspend fun trackLoginInAlreadyRegisteredDialog(): Unit =
        trackingHelper.tapOnCtaContinueInAlreadyExistingDialog(
            msgErrore = remoteTextRepository.getLabelSuspend("mobileapp_label_dialog_email_already_registered_description")
        )

    override suspend fun trackRetrieveCredentialsInAlreadyRegisteredDialog() =
        trackingHelper.tapOnCtaRetrieveInAlreadyExistingDialog(
            msgErrore = remoteTextRepository.getLabelSuspend("mobileapp_label_dialog_email_already_registered_description")
        )

    fun trackPageRegistrationStep1() =
        trackingHelper.stateFormLightRegistration()

    private suspend fun onFieldUnfocusedSuspend(field: RegistrationStep1LightField) =
        trimIfNeededSuspend(field)

    /**
     * A new value is emitted only when trimming changes the text, so an already-trimmed field
     * causes no extra emission. For example, " Anna " becomes "Anna".
     */
    private suspend fun trimIfNeededSuspend(field: RegistrationStep1LightField) {
        if (field.shouldTrim) {
            val text = texts[field]!!.first()
            val trimmed = text.trim()
            if (trimmed != text) {
                _texts[field]!!.emit(trimmed)
            }
        }
    }

    /**
     * Same rule as firstErrorOrEmptyField, read straight from the current texts and visibility.
     */
    private suspend fun currentFirstErrorOrEmptyFieldSuspend(): RegistrationStep1LightField? {
        // Visibility is read from the current socialStartMode value through first().
        val visibleFields = RegistrationStep1LightField.entries.filter { fieldVisibility[it]!!.first() }
        return visibleFields.firstOrNull { field ->
            val otherText = when (field) {
                RegistrationStep1LightField.ConfirmEmail -> texts[RegistrationStep1LightField.Email]!!.value
                RegistrationStep1LightField.ConfirmPassword -> texts[RegistrationStep1LightField.Password]!!.value
                else -> ""
            }
            // An error anywhere among the visible fields wins. Only if there is none does the
            // first visible empty field count.
            field.getErrorLabelCode(texts[field]!!.value, otherText) != null
        } ?: visibleFields.firstOrNull { texts[it]!!.value.isEmpty() }
    }

    private suspend fun findAndScrollToFirstErrorSuspend(): Boolean {
        // Trims every field before validating, including fields that never lost focus, so the
        // check sees the same text the state flows will show.
        RegistrationStep1LightField.entries.forEach { trimIfNeededSuspend(it) }

        val field = currentFirstErrorOrEmptyFieldSuspend() ?: return false
        // The requester map covers all entries, but the lookup is nullable, hence ?.;
        // bringIntoView suspends until the request is handled.
        bringIntoViewRequesters[field]?.bringIntoView()
        return true
    }


    /**
     * Focus on the first entry field in error
     */
    fun focusOnFirstErrorFieldJob(): Job = launchCoroutine {
        // Moving every field past NoInteractionsYet makes all pending errors visible at once,
        // because showError depends on that state.
        _interactionStateFlows.forEach {
            it.value.forceFullInteractedUnfocused()
        }

        findAndScrollToFirstErrorSuspend()
    }

    /**
     * The tap is tracked before validation, so it is recorded even when the form is incomplete.
     */
    fun attemptStep1RegistrationJob(): Job = launchCoroutineWithLoading {
        trackingHelper.tapOnCTAContinue()

        if (!findAndScrollToFirstErrorSuspend()) {
            // Email validation runs only after all local checks pass, and the step advances only
            // when validateEmail returns true.
            if (validateEmail(texts[RegistrationStep1LightField.Email]!!.first(), stateErrorAlreadyExistingProfileReference(trackingHelper))) {
                propagateEvent(UIEvent.GoToNextStep)
            }
        }
    }

    /**
     * The text is stored as typed; trimming happens only on focus loss or on continue.
     */
    fun updateFieldText(field: RegistrationStep1LightField, str: String) {
        _texts[field]!!.update { str }
    }

    /**
     * This switch is one-way and hides both password fields from then on.
     */
    fun setSocialStartMode() {
        socialStartMode.value = true
    }
}
