package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.registration.common.FieldInteractionFSM

private class AddCardPlusStep1FieldState(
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
            if (user.isPAC) {
                return BravetroTextFieldState(
                    value = userValues[field]!!,
                    isError = errorLabel != null,
                    errorLabel = errorLabel?.let { model.remoteTextRepository.getLabelSuspend(it) },
                    isEnabled = false
                )
            }
        }
        return when (field) {
            AddCardPlusStep1Field.Province -> {
                // A null province list becomes empty, so the dialog opens with no choices.
                val provinces = model.networkProvider.getProvincesSuspend() ?: emptyList()
                BravetroFieldWithSelectionDialogState(
                    enabledDialog = provinces,
                    value = userValues[field]!!,
                    isError = errorLabel != null,
                    errorLabel = errorLabel?.let { model.remoteTextRepository.getLabelSuspend(it) },
                    selectedItem = province
                )
            }

            else -> BravetroTextFieldState(
                value = userValues[field]!!,
                isError = errorLabel != null,
                errorLabel = errorLabel?.let { model.remoteTextRepository.getLabelSuspend(it) },
                isEnabled = !field.isReadOnly
            )
        }
    }
}
