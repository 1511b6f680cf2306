/*
 * Builds the UI state for one step-1 field of the card request form from the field and its view
 * model. The invoke operator decides whether an error label shows, then resolves the hint and
 * error text through the view model's remote text repository. It reads the current value from
 * userValues, which must hold an entry for the field or the call throws. A PAC user's fiscal code
 * comes back as non-editable text, Province becomes a selection-dialog state filled from the
 * network, and every other field becomes a text state.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.compose.foundation.text.input.TextFieldState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.registration.common.FieldInteractionFSM

/**
 * Holds one field and the view model whose repositories and network provider supply the labels,
 * user data and provinces.
 */
internal class AddCardPlusStep1FieldState(
    private val field: AddCardPlusStep1Field,
    private val model: AddCardPlusStep1ViewModel
) {

    suspend operator fun invoke(
        fieldFSM: FieldInteractionFSM,
        userValues: Map<AddCardPlusStep1Field, String>,
        fieldErrorLabel: String?,
        province: Province?,
        imposedVisible: Boolean
    ): BravetroTextFieldState {

        // Labels appear once the field's state machine allows them, or always when imposedVisible
        // forces them.
        val showErrorLabels =
            fieldFSM.showBottomErrorLabels || imposedVisible

        // errorLabel is a label code, not display text. It is resolved through getLabelSuspend
        // further down, and whether it is present is all that sets isError.
        val errorLabel =
            if (showErrorLabels)
                fieldErrorLabel
            else
                null

        // Checked before the when so a PAC user's fiscal code stays locked even if the field is
        // not read-only.
        if (field == AddCardPlusStep1Field.FiscalCode) {
            // Throws if the user result carries no data.
            val user = model.userRepository.getUserResultSuspend().data!!
            if (user.isPAC()) {
                return BravetroTextFieldState(
                    hint = model.remoteTextRepository.getLabelSuspend(field.hintLabelCode),
                    state = TextFieldState(userValues[field]!!),
                    isError = errorLabel != null,
                    bottomLabel = errorLabel?.let { model.remoteTextRepository.getLabelSuspend(it) },
                    textInputEnabled = false
                )
            }
        }
        // A non-PAC fiscal code falls through to here, so its editability follows isReadOnly like
        // any other text field.
        return when (field) {
            AddCardPlusStep1Field.Province -> {
                // A null province list becomes empty, so the dialog opens with no choices.
                val provinces = model.networkProvider.getProvincesSuspend() ?: emptyList()
                // selectedValue takes the province argument as given, while the typed text still
                // comes from userValues.
                BravetroFieldWithSelectionDialogState(
                    hint = model.remoteTextRepository.getLabelSuspend(field.hintLabelCode),
                    values = provinces,
                    fieldState = TextFieldState(userValues[field]!!),
                    isError = errorLabel != null,
                    bottomLabel = errorLabel?.let { model.remoteTextRepository.getLabelSuspend(it) },
                    selectedValue = province
                )
            }

            else -> BravetroTextFieldState(
                hint = model.remoteTextRepository.getLabelSuspend(field.hintLabelCode),
                state = TextFieldState(userValues[field]!!),
                isError = errorLabel != null,
                bottomLabel = errorLabel?.let { model.remoteTextRepository.getLabelSuspend(it) },
                textInputEnabled = !field.isReadOnly
            )
        }
    }
}
