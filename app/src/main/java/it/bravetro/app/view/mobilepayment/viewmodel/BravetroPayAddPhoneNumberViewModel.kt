/*
 * Backs a screen where the user edits a phone number. A TextFieldState holds the input, and its
 * text flow is combined with the remote dictionary and the original number to build the top bar,
 * which is then merged with the text field state into uiState. A collector started in init strips
 * non-digit characters from each edit. Saving, from the top bar or the keyboard, is reported to
 * the host as a SaveButtonClicked event. Until initOriginalNumber is called, the original number
 * is an empty string.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.BravetroTopBarTextAction
import it.bravetro.app.compose.state.textFlow
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.mobilepayment.state.BravetroPayAddPhoneNumberUIState
import it.bravetro.app.view.mobilepayment.trackings.AddPhoneFragmentTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class BravetroPayAddPhoneNumberViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig
) : AComposeViewModel<BravetroPayAddPhoneNumberUIState, BravetroPayAddPhoneNumberViewModel.Event>() {

    companion object {

        // Action IDs
        private const val TOP_BAR_ACTION_SAVE = "top_bar_action_save"

        // Input Regex
        private val INPUT_REGEX: Regex = Regex(pattern = "^[0-9]+$")
    }

    private val trackingHelper = AddPhoneFragmentTrackingHelper()

    /**
     * Holds the number the edit started from, which is compared with the typed text to decide
     * whether saving is allowed.
     */
    private val _originalNumberFlow = MutableStateFlow("")
    private val originalNumberFlow = _originalNumberFlow.asStateFlow()

    private val textFieldState = TextFieldState()
    private val textFlow = textFieldState.textFlow

    /**
     * The top bar is rebuilt whenever the dictionary, the original number or the text emits. The
     * save action is enabled only while originalNumber and currentNumber compare unequal.
     */
    private val topBarState = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        originalNumberFlow,
        textFlow
    ) { dictionary, originalNumber, currentNumber ->
        BravetroTopBarState(
            title = dictionary.get("mobileapp_label_update_data"),
            rightActions = listOf(
                BravetroTopBarTextAction(
                    id = TOP_BAR_ACTION_SAVE,
                    textButton = ButtonState(
                        label = dictionary.get("mobileapp_button_save"),
                        isEnabled = originalNumber != currentNumber
                    )
                )
            )
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = BravetroTopBarState())

    /**
     * The same TextFieldState instance is handed to the UI, so user edits land in the state this
     * ViewModel reads and rewrites.
     */
    private val phoneTextFieldState = remoteTextRepository.getLabelFlow(
        key = "mobileapp_text_field_placeholder_mobile_phone"
    ).map { placeholder ->
        BravetroTextFieldState(
            hint = placeholder,
            rightIconResId = R.drawable.ic_close_grey,
            state = textFieldState
        )
    }

    /**
     * combine emits only after both flows have produced a value, so until then subscribers see the
     * default empty UI state.
     */
    override val uiState = combine(
        topBarState,
        phoneTextFieldState
    ) { topBarState, phoneTextFieldState ->
        BravetroPayAddPhoneNumberUIState(
            topBarState = topBarState,
            textFieldState = phoneTextFieldState
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = BravetroPayAddPhoneNumberUIState())

    init {
        // Tracking
        this.trackingHelper.trackState_MobilePaymentInserisciNumeroTelefono()

        textFlow.onEach { text ->
            if (!INPUT_REGEX.matches(input = text)) {
                // When any character is not a digit, the text is replaced by its digits alone and
                // the cursor is placed at the end; for example, "333 12-34" becomes "3331234".
                val cleanedText = text.filter { it.isDigit() }
                textFieldState.setTextAndPlaceCursorAtEnd(text = cleanedText)
            }
        }.launchIn(scope = viewModelScope)
    }

    fun initOriginalNumber(originalNumber: String) {
        _originalNumberFlow.value = originalNumber
        // Loads the original number into the field as well, so editing starts from it.
        textFieldState.setTextAndPlaceCursorAtEnd(text = originalNumber)
    }

    /**
     * Action IDs other than the save ID are ignored. This path sends the current text as it is,
     * without the comparison and regex check done in onKeyboardAction.
     */
    fun onTopBarAction(actionId: String) {
        when (actionId) {
            TOP_BAR_ACTION_SAVE -> {
                // Tracking
                this.trackingHelper.trackAction_CTA_TapItemSalvaNumeroTelefonoMp()

                propagateEvent(
                    event = Event.SaveButtonClicked(
                        newNumber = textFieldState.text.toString()
                    )
                )
            }

        }
    }

    fun onKeyboardAction() {
        // The text becomes null when it equals the original number or is not all digits. For
        // example, an empty field or an unchanged number sends nothing.
        val number = textFieldState
            .text
            .toString()
            .let { currentNumber ->
                if (currentNumber != _originalNumberFlow.value && INPUT_REGEX.matches(input = currentNumber)) currentNumber
                else null
            }
        number?.let {
            propagateEvent(Event.SaveButtonClicked(it))
        }
    }

    /**
     * Events sent to the host through propagateEvent. SaveButtonClicked carries the field text at
     * the moment of saving.
     */
    sealed interface Event {
        data class SaveButtonClicked(val newNumber: String) : Event
    }


}
