/*
 * Builds the display state for one card-data form field, picking a text, dropdown or date-picker
 * state by the kind of entry it wraps. The caller supplies the field's error text, its interaction
 * state, the hint labels keyed by entry and the dropdown options. Only the date branch reads from
 * the view model, taking button labels from its remote text repository. Because the call suspends,
 * it must run inside a coroutine.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.registration.common.FieldInteractionFSM

/**
 * Holds one fixed form entry, so each field needs its own instance.
 */
internal class EntryStateLambda(
    private val entry: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>,
    private val viewModel: NewDematerializedCardDataViewModel
) {
    /**
     * In every branch isError is true exactly when errorText is non-null; for example, an error
     * label with state.showBottomErrorLabels false gives isError false and no bottom label.
     */
    suspend operator fun invoke(
        errorLabel: String?,
        state: FieldInteractionFSM,
        labels: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, String>,
        showBottomErrorLabels: Boolean,
        dropdowns: List<FormDatum>
    ): BravetroTextFieldState? = when {
        // When bottom error labels are off for the form, no field state is built and callers get
        // null.
        !showBottomErrorLabels -> null
        else -> {
            // An untouched field stays neutral even when invalid, because the error text appears
            // only once this field's interaction state allows it.
            val errorText = if (state.showBottomErrorLabels) errorLabel else null

            when (entry) {
                is NewDematerializedCardDataUIState.FormEntry.TextFieldEntry -> {
                    // labels must hold this entry, since the non-null assertion throws otherwise.
                    BravetroTextFieldState(
                        hint = labels[entry]!!,
                        isError = errorText != null,
                        bottomLabel = errorText
                    )
                }

                is NewDematerializedCardDataUIState.FormEntry.DropdownEntry -> {
                    // Each option is converted by the entry's castData, and an empty dropdowns
                    // list disables the field.
                    BravetroFieldWithSelectionDialogState(
                        hint = labels[entry]!!,
                        values = dropdowns.map { datum: FormDatum ->
                            entry.castData(datum)
                        },
                        isError = errorText != null,
                        enabled = dropdowns.isNotEmpty(),
                        bottomLabel = errorText
                    )
                }

                is NewDematerializedCardDataUIState.FormEntry.DatePickEntry -> {
                    // The label dictionary is fetched on every call for a date entry, which
                    // suspends until it returns.
                    val map = viewModel.remoteTextRepository.getLabelDictionarySuspend()

                    // The confirm and cancel labels come from fixed dictionary keys, not from the
                    // labels argument.
                    BravetroDateFieldWithPickerDialogState(
                        hint = labels[entry]!!,
                        isError = errorText != null,
                        bottomLabel = errorText,
                        dialogConfirmButtonState = ButtonState(
                            label = map.get("mobileapp_button_confirm")
                        ),
                        dialogDismissButtonState = ButtonState(
                            label = map.get("mobileapp_button_cancel")
                        )
                    )
                }
            }
        }
    }
}
