/*
 * Builds the UI state for a date field that uses a picker dialog, and plugs date-specific rules
 * into AFieldHelper. The empty value is null, a value counts as empty only when it is null, and
 * validation is handed to the injected validateDate lambda. The state flow merges visibility,
 * interaction state and the current error code. On each emission it loads the remote label
 * dictionary to resolve the hint, the error text and the dialog button labels, and it emits null
 * instead of a state while the field is hidden.
 */
package it.bravetro.app.view.utils.field

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Instances come from Factory through Dagger assisted injection. Only the text repository comes
 * from the graph; the hint code, validator, flows and postfix are supplied for each field.
 */
class DatePickerFieldHelper @AssistedInject constructor(
    private val remoteTextRepository: RemoteTextRepository,

    @Assisted("hintCode")
    private val hintCode: String,

    @Assisted("validateDate")
    private val validateDate: (BravetroDatePicker.Timestamp?) -> String?,

    @Assisted("showFlow")
    showFlow: StateFlow<Boolean>,

    @Assisted("focusFlow")
    focusFlow: StateFlow<Boolean>,

    @Assisted("hintPostfix")
    private val hintPostfix: String = ""
) : AFieldHelper<BravetroDatePicker.Timestamp?, BravetroDateFieldWithPickerDialogState?>(
    focusFlow,
    showFlow
) {

    @AssistedFactory
    interface Factory {
        /**
         * Unless the caller passes its own flows, the field starts visible and unfocused, and an
         * empty hintPostfix leaves the hint as the resolved label alone.
         */
        fun create(
            @Assisted("hintCode") hintCode: String,
            @Assisted("validateDate") validateDate: (timestamp: BravetroDatePicker.Timestamp?) -> String?,
            @Assisted("showFlow") showFlow: StateFlow<Boolean> = MutableStateFlow(true),
            @Assisted("focusFlow") focusFlow: StateFlow<Boolean> = MutableStateFlow(false),
            @Assisted("hintPostfix") hintPostfix: String = ""
        ): DatePickerFieldHelper
    }

    override fun createEmptyData(): BravetroDatePicker.Timestamp? = null

    override fun isEmpty(value: BravetroDatePicker.Timestamp?): Boolean = value == null

    /**
     * Returns an error code, which is a dictionary key, not display text; null means the date
     * passes, and whether a null date passes is decided entirely by validateDate.
     */
    override fun validate(value: BravetroDatePicker.Timestamp?): String? {
        return validateDate(value)
    }

    override fun produceFieldUIStateFlow(
        showFlow: StateFlow<Boolean>,
        fieldInteractionFlow: MutableFieldInteractionFlow,
        errorCodeFlow: Flow<String?>
    ): Flow<BravetroDateFieldWithPickerDialogState?> {
        return combine(
            showFlow,
            fieldInteractionFlow,
            errorCodeFlow
        ) { showField, fieldInteractionFSM: FieldInteractionFSM, errorCode ->
            if (showField) {
                // The dictionary is fetched inside the combine lambda, so it is loaded again on
                // every change of any of the three sources.
                val dictionaryWrapper =
                    remoteTextRepository.getLabelDictionarySuspend()
                // An error code becomes visible text only once the interaction state allows bottom
                // error labels. For example, with errorCode set but showBottomErrorLabels false,
                // errorMessage is null and isError is false even though the date is invalid.
                val errorMessage: String? = errorCode?.let { validationError ->
                    if (fieldInteractionFSM.showBottomErrorLabels) {
                        dictionaryWrapper.get(validationError)
                    } else null
                }

                // The hint is the label found for hintCode with hintPostfix appended. The confirm
                // and cancel labels are looked up under fixed keys, so they are the same for every
                // date field.
                BravetroDateFieldWithPickerDialogState(
                    hint = dictionaryWrapper.get(hintCode) + hintPostfix,
                    isError = errorMessage != null,
                    bottomLabel = errorMessage,
                    dialogConfirmButtonState = ButtonState(
                        label = dictionaryWrapper.get("mobileapp_button_confirm")
                    ),
                    dialogDismissButtonState = ButtonState(
                        label = dictionaryWrapper.get("mobileapp_button_cancel")
                    )
                )
            } else null
        }
    }
}
