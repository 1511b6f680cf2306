/*
 * ViewModel for a screen where the user types a code by hand, checks it locally, then redeems it.
 * Remote labels, the image URL, the text field state and two button states are combined into one
 * `uiState`. `verifyCode` runs `checkCode` and puts the outcome in `_inputTextFieldFlow`, which
 * drives the field and both buttons. Once the field is `Valid`, `redeemCodeJob` sends the code to
 * `thunRepository` and posts the response to `_redeemCodeFlow`. The collector in the second `init`
 * block turns that response into a bottom sheet and resets the state.
 */
package it.bravetro.app.view.sustainability.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.ThunRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.sustainability.modelview.ThunCodeResult
import it.bravetro.app.view.sustainability.state.ThunAddCodeManuallyUIState
import it.bravetro.app.view.sustainability.tracking.ThunTrackingManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ThunAddCodeManuallyViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val sustainabilityRepository: SustainabilityRepository,
    private val thunRepository: ThunRepository,
) : AComposeViewModel<ThunAddCodeManuallyUIState, Unit>() {

    /**
     * Result of the last local check. `Default` means no check since the last reset, so no error
     * is shown and input stays editable.
     */
    private interface ThunTextFieldState {
        data object Default : ThunTextFieldState
        data object Empty : ThunTextFieldState
        data object Invalid : ThunTextFieldState
        data object Valid : ThunTextFieldState
    }

    init {
        ThunTrackingManager.aggiungiCodice(savedInstanceState = null)
    }

    private val topBarFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_manual_code_title_label")
        .map { title ->
            BravetroTopBarState(
                title = title
            )
        }

    /**
     * A null `thunFlow` value yields an empty URL instead of stopping the combined state.
     */
    private val imageUrl = sustainabilityRepository.thunFlow
        .map { it?.addCodeManuallyImageUrl.orEmpty() }

    private val textFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_manual_code_description_label")

    /**
     * Typed text lives here as Compose state, outside `uiState`, so typing never changes the field
     * state until `verifyCode` runs.
     */
    internal val codeTextState = mutableStateOf("")

    private val _inputTextFieldFlow = MutableStateFlow<ThunTextFieldState>(ThunTextFieldState.Default)
    private val inputTextFieldFlow: StateFlow<ThunTextFieldState> = _inputTextFieldFlow.asStateFlow()

    private val _redeemCodeFlow = MutableStateFlow<ThunCodeResult?>(null)
    /**
     * Null marks "no pending result", and `filterNotNull` keeps the reset to null from reaching
     * the collector.
     */
    private val redeemCodeFlow = _redeemCodeFlow
        .asStateFlow()
        .filterNotNull()

    private val textFieldFlow: Flow<BravetroTextFieldStateImpl> =
        inputTextFieldFlow.combine(remoteTextRepository.dictionaryWrapperFlow) {
                textfieldState,
                dictionary,
            ->
            val empty = textfieldState is ThunTextFieldState.Empty
            val isError = empty || textfieldState is ThunTextFieldState.Invalid
            // The key is chosen from the field state: `Empty` gives the empty-code label,
            // `Invalid` the invalid label, `Valid` the valid label, and `Default` looks up an
            // empty key. A `Valid` message is shown as `bottomLabel` with `isError` false.
            val errorMessage = dictionary[
                when {
                    empty            -> "mobileapp_label_manual_code_form_empty_label"
                    textfieldState is ThunTextFieldState.Invalid ->
                        "mobileapp_label_manual_code_form_invalid_code_label"
                    textfieldState is ThunTextFieldState.Valid    ->
                        "mobileapp_label_manual_code_form_valid_code_label"
                    else             -> ""
                }
            ]
            // Runs on every recomputation, so a new dictionary emission while the field is still
            // in error tracks the same error again.
            if (isError) {
                ThunTrackingManager.erroreCompilazioneCampoCodice(errorMessage)
            }
            BravetroTextFieldState(
                hint = dictionary["mobileapp_label_manual_code_form_placeholder_label"],
                isError = isError,
                bottomLabel = errorMessage,
                textInputEnabled = textfieldState !is ThunTextFieldState.Valid,
            )
        }

    /**
     * Verify is enabled in every state except `Valid`, the exact opposite of the add button below.
     */
    private val verifyButtonFlow = remoteTextRepository.getLabelFlow("mobileapp_label_manual_code_verify_code_button")
        .combine(inputTextFieldFlow) { text, textField ->
            ButtonState(
                label = text,
                isEnabled = textField !is ThunTextFieldState.Valid,
            )
        }

    private val addCodeButtonFlow = remoteTextRepository.getLabelFlow("mobileapp_label_manual_code_add_code_button")
        .combine(inputTextFieldFlow) { text, textField ->
            ButtonState(
                label = text,
                isEnabled = textField is ThunTextFieldState.Valid,
            )
        }

    /**
     * Nothing is emitted until all six sources have emitted once, so the default
     * `ThunAddCodeManuallyUIState()` is shown until then.
     */
    override val uiState: StateFlow<ThunAddCodeManuallyUIState> = (
        combine(
            topBarFlow,
            imageUrl,
            textFlow,
            textFieldFlow,
            verifyButtonFlow,
            addCodeButtonFlow,
        ) { topBar, imageUrl, text, textField, verifyButton, addCodeButton ->
            ThunAddCodeManuallyUIState(
                topBarState = topBar,
                imageUrl = imageUrl,
                text = text,
                textFieldState = textField,
                verifyButtonState = verifyButton,
                addCodeButtonState = addCodeButton,
            )
        }
    ).manageLoading().stateInViewModelScopeWhileSubscribed(
        initialValue = ThunAddCodeManuallyUIState(),
    )

    init {
        // Each redeem result resets the field, is shown in a bottom sheet and then cleared
        redeemCodeFlow
            .onEach {
                // Only a valid redemption clears the typed text, so other results leave it in
                // place for correction.
                if (it is ThunCodeResult.Valid) {
                    setCodeTextState("")
                }
                // Back to `Default`, which re-enables input and the verify button and disables the
                // add button.
                _inputTextFieldFlow.value = ThunTextFieldState.Default
            }
            .onEach { redeemCodeResponse ->
                val dictionary = remoteTextRepository.dictionaryWrapperFlow.first()
                ThunTrackingManager.statoCodice(redeemCodeResponse)
                val commonState = redeemCodeResponse
                    .getBravetroBottomSheetCommonState(
                        dictionary = dictionary,
                        isManualMode = true
                    )
                showBottomSheetSuspend(commonState)
                // StateFlow skips a value equal to its current one, so clearing to null lets an
                // identical later result emit again.
                _redeemCodeFlow.value = null
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private fun setCodeTextState(code: String) {
        codeTextState.value = code
    }

    fun getCodeTextState() = codeTextState.value

    /**
     * Clears the text and the pending result regardless of the outcome, and returns the field to
     * `Default`.
     */
    fun onDialogClosed() {
        setCodeTextState("")
        _redeemCodeFlow.value = null
        _inputTextFieldFlow.value = ThunTextFieldState.Default
    }

    fun codeTextUpdated(text: String) {
        setCodeTextState(text)
    }

    /**
     * The typed text counts for the buttons only after this call, which is the only place a check
     * result is published.
     */
    fun verifyCode() {
        val code = codeTextState.value
        val textFieldState = checkCode(code)
        _inputTextFieldFlow.value = textFieldState
    }

    /**
     * The tap is tracked before validation, so it is recorded even when no request follows.
     */
    fun redeemCodeJob(): Job = launchCoroutineWithLoading {
        ThunTrackingManager.tapSuCtaAggiungiCodice()
        val code = codeTextState.value
        val validationResult = checkCode(code)

        // The check is repeated here, so a call without a prior valid verify sends no request and
        // leaves the field state unchanged.
        if (validationResult is ThunTextFieldState.Valid) {
            val response = thunRepository.redeemCodeSuspend(code)
            _redeemCodeFlow.value = response
        }
    }

    /**
     * Empty is tested first, so `isCodeValid` never receives an empty string. For example, ""
     * gives `Empty`, and non-empty text is `Invalid` or `Valid` depending on the repository.
     */
    private fun checkCode(code: String): ThunTextFieldState {
        return when {
            code.isEmpty() -> ThunTextFieldState.Empty
            !thunRepository.isCodeValid(code) -> ThunTextFieldState.Invalid
            else -> ThunTextFieldState.Valid
        }
    }
}
