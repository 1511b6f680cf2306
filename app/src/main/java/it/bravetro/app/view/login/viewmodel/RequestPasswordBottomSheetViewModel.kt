/*
 * Drives a password bottom sheet whose texts, fields and submit button depend on which caller
 * opened it. initJob stores the caller in bottomSheetRequester, which selects the dictionary texts
 * and whether a confirmation field appears. Typed text from passwordChanged and
 * confirmPasswordChanged is validated into error labels, and per-field interaction states decide
 * when those labels become visible. Everything is combined into uiState, and any visible field
 * error is also sent out as a TrackFormError event. Property initializers and init blocks run in
 * textual order, so each init must stay below the flows it reads.
 */
package it.bravetro.app.view.login.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.login.state.RequestPasswordUIState
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.combine
import timber.log.Timber

@HiltViewModel
class RequestPasswordBottomSheetViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig, override val remoteTextRepository: RemoteTextRepository,
) :
    AComposeViewModel<RequestPasswordUIState, RequestPasswordBottomSheetViewModel.Event>() {

    /**
     * The three callers of the sheet; until initJob runs the requester is null, which yields an
     * empty static part and no confirmation field.
     */
    enum class FROM {
        SOCIAL_UNPAIR, LOGIN, BIOMETRIC_SETTINGS
    }

    // region Flows
    private val _passwordText = MutableStateFlow("")
    /**
     * Written by confirmPasswordChanged and also by the focus-loss trimming in the first init
     * block.
     */
    private val _confirmText = MutableStateFlow("")
    /**
     * Read-only views for the UI; every validation and button flow below reads these rather than
     * the mutable backing flows.
     */
    val passwordText = _passwordText.asStateFlow()
    val confirmText = _confirmText.asStateFlow()

    /**
     * FROM.LOGIN (reset password) | FROM.SOCIAL_UNPAIR (social reset password) | FROM.BIOMETRIC_SETTINGS (quick access password)
     */
    private val bottomSheetRequester = MutableStateFlow<FROM?>(null)

    //  region static part
    private val staticPart: StateFlow<RequestPasswordUIState.StaticPart> =
        combine(
            bottomSheetRequester,
            remoteTextRepository.dictionaryWrapperFlow
        ) { from, dict ->
            val title = dict.get("mobileapp_label_password_rules_title")
            val description = dict.get("mobileapp_label_password_rules_description")

            when (from) {
                FROM.SOCIAL_UNPAIR -> RequestPasswordUIState.StaticPart(
                    title = dict.get("mobileapp_label_settings_social_unpair_reset_dialog_title"),
                    description = dict.get("mobileapp_label_settings_social_unpair_reset_dialog_description"),
                    passwordSuggestionTitle = title,
                    passwordSuggestionSubTitle = description,
                )

                FROM.LOGIN -> RequestPasswordUIState.StaticPart(
                    title = dict.get("mobileapp_label_reset_password_dialog_title"),
                    description = dict.get("mobileapp_label_reset_password_dialog_description"),
                    passwordSuggestionTitle = title,
                    passwordSuggestionSubTitle = description,
                )

                // The quick access password shows no rules, so the rule texts are null.
                FROM.BIOMETRIC_SETTINGS -> RequestPasswordUIState.StaticPart(
                    title = dict.get("mobileapp_label_quick_access_save_pwd_title"),
                    description = dict.get("mobileapp_label_quick_access_save_pwd_description"),
                    passwordSuggestionTitle = null,
                    passwordSuggestionSubTitle = null,
                )

                else -> {
                    RequestPasswordUIState.StaticPart()
                }
            }

        }.stateInViewModelScopeWhileSubscribed(RequestPasswordUIState.StaticPart())
    // endregion

    // region Password
    val passwordInteractionSource = MutableInteractionSource()
    val confirmInteractionSource = MutableInteractionSource()

    /**
     * LOGIN and SOCIAL_UNPAIR ask for a confirmation; BIOMETRIC_SETTINGS and a null requester do
     * not, so the quick access password has a single field.
     */
    private val showConfirmMode = bottomSheetRequester.map { from ->
        when (from) {
            FROM.LOGIN, FROM.SOCIAL_UNPAIR -> true
            else -> false
        }
    }.stateInViewModelScopeWhileSubscribed(false)

    /**
     * Focus flags are set from the Compose interaction sources in the first init block and cleared
     * in resetStateJob.
     */
    private val _passwordFocusFlow = MutableStateFlow(false)
    private val passwordFocusFlow = _passwordFocusFlow.asStateFlow()

    private val _confirmFocusFlow = MutableStateFlow(false)
    private val confirmFocusFlow = _confirmFocusFlow.asStateFlow()

    /**
     * Fed with focus and blankness; its state's showBottomErrorLabels decides below whether an
     * error label is actually shown.
     */
    private val _passwordInteractionState =
        MutableFieldInteractionFlow(passwordFocusFlow, passwordText.map { it.isBlank() })
    private val passwordInteractionState =
        _passwordInteractionState.onEach {
            // Logs every interaction state change while the flow has subscribers.
            Timber.d(it.toString())
        }.stateInViewModelScopeWhileSubscribed(FieldInteractionFSM.NoInteractionsYet)

    private val _confirmInteractionState =
        MutableFieldInteractionFlow(confirmFocusFlow, confirmText.map { it.isBlank() })
    private val confirmInteractionState =
        _confirmInteractionState.stateInViewModelScopeWhileSubscribed(FieldInteractionFSM.NoInteractionsYet)

    /**
     * This block must stay below the interaction-state declarations, because it reads their
     * focusFlow and they would still be null if it ran earlier.
     */
    init {
        passwordInteractionSource.focusInteractionFlow().onEach {
            _passwordFocusFlow.value = it
        }.filterOnlySuccess().launchIn(viewModelScope)

        confirmInteractionSource.focusInteractionFlow().onEach {
            _confirmFocusFlow.value = it
        }.filterOnlySuccess().launchIn(viewModelScope)

        // Losing focus on either field trims only the confirmation text.
        listOf(_passwordInteractionState, _confirmInteractionState).forEach { stateFlow ->
            stateFlow.focusFlow.onEach { hasFocus ->
                if (!hasFocus) {
                    // For example, a confirmation of " Abc1!xyz " becomes "Abc1!xyz", which then
                    // compares equal to the password.
                    confirmText.trimSuspend(_confirmText)
                }
            }.launchIn(viewModelScope)
        }
    }



    /**
     * The label is present whenever validation fails, including for the initial empty text,
     * because blank strings are rejected; it stays hidden until the interaction state allows it.
     */
    private val passwordErrorLabel = combine(passwordText, remoteTextRepository.dictionaryWrapperFlow
    ) { password, dict ->
        if (!password.validatePasswordForRegistration()) dict.get("mobileapp_text_field_password_regex_error_label") else null
    }.stateInViewModelScopeWhileSubscribed(null)


    private val passwordTextFieldState = combine(
        passwordErrorLabel,
        passwordInteractionState,
        remoteTextRepository.dictionaryWrapperFlow,
        bottomSheetRequester
    ) { passwordError, interactionState, dict, from ->

        val newPasswordHint = if (from == FROM.BIOMETRIC_SETTINGS)
            dict.get("mobileapp_label_quick_access_save_pwd_placeholder")
        else
            dict.get("mobileapp_text_field_placeholder_new_password")


        // A pending error is withheld until the field's interaction state says labels may be
        // shown.
        val showError = if (!interactionState.showBottomErrorLabels) null else passwordError

        BravetroTextFieldState(
            hint = newPasswordHint,
            isError = showError != null,
            bottomLabel = showError
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = BravetroTextFieldState(hint = ""))

    /**
     * Null when there is no confirmation field; otherwise any difference from the password gives
     * the mismatch label, e.g. "Abc1!xyz" against "Abc1!xy".
     */
    private val confirmErrorLabel =
        combine(
            passwordText,
            confirmText,
            showConfirmMode,
            remoteTextRepository.dictionaryWrapperFlow
        ) { password, text, showConfirm, dict ->
            if (!showConfirm) {
                null
            } else if (text != password) {
                dict.get("mobileapp_text_field_different_password_error_label")
            } else {
                null
            }
        }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * Emits null when no confirmation is needed, which the UI state and button logic read as
     * "field absent".
     */
    private val confirmTextFieldState = combine(
        confirmErrorLabel,
        confirmInteractionState,
        showConfirmMode,
        remoteTextRepository.dictionaryWrapperFlow
    ) { confirmError, interactionState, showConfirm, dict ->

        if (!showConfirm) {
            null
        } else {
            val confirmPasswordHint =
                dict.get("mobileapp_text_field_placeholder_confirm_new_password")

            val showError = if (!interactionState.showBottomErrorLabels) null else confirmError

            BravetroTextFieldState(
                hint = confirmPasswordHint,
                isError = showError != null,
                bottomLabel = showError
            )
        }
    }.stateInViewModelScopeLazily(BravetroTextFieldState(hint = ""))

    /**
     * Must stay below both text-field state declarations; each field state that shows an error
     * becomes a TrackFormError event.
     */
    init {
        merge(
            passwordTextFieldState, confirmTextFieldState
        ).filter { field ->
            field?.isError == true
        }.map {
            if (it != null) {
                // A missing bottom label is sent as an empty message.
                Event.TrackFormError(it.bottomLabel ?: "", it.hint)
            } else {
                null
            }
        }
            .filterNotNull()
            .onEach {
                propagateEvent(it)
            }
            .launchIn(viewModelScope)
    }

    // endregion




    // endregion
    //region Bottom Button

    private fun String.validatePasswordForRegistration(): Boolean {
        // Blank input fails without running the regex.
        if (isBlank()) return false
        // Requires at least one lowercase letter, one uppercase letter, one digit and one non-word
        // character or underscore, at least 8 characters and no whitespace; "Abcdef1!" passes,
        // "abcdef1!" and "Abc 1!xyz" fail.
        val regex =
            """^(?=.*[a-z])(?=.*[A-Z])(?=.*\d)(?=.*[\W_])(?!.*[\s])[A-Za-z\d\W_]{8,}$""".toRegex()

        return regex.matches(this)
    }

    /**
     * Trims the current value of this flow and emits it to [to] only if trimming changed it.
     */
    private suspend fun Flow<String>.trimSuspend(to: MutableSharedFlow<String>) {
        // Takes only the current value, so this returns after one read instead of collecting.
        val first = this.first()
        val trimmed = first.trim()
        // Unchanged text is not emitted again.
        if (trimmed == first) {
            return
        }
        to.emit(trimmed)
    }


    /**
     * The label dictionary is fetched on every recombination.
     */
    private val bottomButtonState = combine(
        passwordErrorLabel,
        confirmErrorLabel,
        confirmTextFieldState,
        passwordText,
        confirmText,
        bottomSheetRequester
    ) { passwordError, confirmError, confirmTextFieldState, password, confirm, from ->
        val dict = remoteTextRepository.getLabelDictionarySuspend()

        // Disabled when the password is blank, when a confirmation field is shown but empty, or
        // when either error label exists, even if hidden; e.g. BIOMETRIC_SETTINGS with "Abcdef1!"
        // has no confirmation field and is enabled.
        val disabled =
            password.isBlank() || (confirmTextFieldState != null && confirm.isBlank()) || passwordError != null || confirmError != null

        ButtonState(
            label = if (from == FROM.BIOMETRIC_SETTINGS) dict.get("mobileapp_label_quick_access_save_pwd_submit_text") else dict.get(
                "mobileapp_button_save_the_new_password"
            ), isEnabled = !disabled
        )
    }.stateInViewModelScopeWhileSubscribed(ButtonState(""))

    // endregion

    // region UISTATE
    override val uiState = combine(
        staticPart,
        passwordTextFieldState,
        confirmTextFieldState,
        bottomButtonState,
        ::RequestPasswordUIState
    ).stateInViewModelScopeWhileSubscribed(RequestPasswordUIState())
    //endregion UISTATE

    /// region Job

    /**
     * "reset password", "social reset password" or "quick access password"
     */
    fun initJob(from: FROM) = launchCoroutineWithLoading {
        // Setting the requester recomputes texts, confirmation mode, hints and button label;
        // emitting the same value again does not, because a StateFlow ignores equal values.
        bottomSheetRequester.emit(from)
    }

    /**
     * Raw text is stored untrimmed; validation sees any surrounding spaces.
     */
    fun passwordChanged(s: String) {
        _passwordText.value = s
    }

    fun confirmPasswordChanged(s: String) {
        _confirmText.value = s
    }

    /**
     * Clears texts, focus and both interaction states so error labels are hidden again; the
     * requester is kept, so the sheet keeps its caller-specific texts.
     */
    fun resetStateJob() {
        _passwordText.value = ""
        _confirmText.value = ""

        _confirmFocusFlow.value = false
        _passwordFocusFlow.value = false

        _passwordInteractionState.reset()
        _confirmInteractionState.reset()
    }


    /// endregion

    // region Events
    interface Event {
        /**
         * Carries the shown error label and the hint of the field it belongs to.
         */
        data class TrackFormError(val errorMsg: String, val fieldHint: String) : Event
    }
    // endregion
}
