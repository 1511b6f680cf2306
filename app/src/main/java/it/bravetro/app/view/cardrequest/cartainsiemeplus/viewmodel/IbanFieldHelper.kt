/*
 * Adds the server-side IBAN check to a text field's error code. The base helper's local error flow
 * is combined with the view model's API error flow. A local error always wins and resets the API
 * error; otherwise the API error becomes a text key.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.utils.field.SimpleTextFieldHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

internal class IbanFieldHelper(private val viewModel: AddCardPlusStep3ViewModel, repo: RemoteTextRepository, isFieldEnabled: StateFlow<Boolean>, fieldName: String, isFieldValidated: MutableStateFlow<Boolean>, inputTransformFunction: (String) -> String) : SimpleTextFieldHelper(repo, fieldName, isFieldEnabled, isFieldValidated, inputTransformFunction, "*") {
    override fun produceErrorCodeFlow(contentFlow: Flow<String?>): Flow<String?> {
        // Recomputes whenever either flow changes. For example, local null with
        // BANK_NOT_FOUND_ERROR gives the bank-not-found key, while a local error code gives back
        // that same code.
        return combine(super.produceErrorCodeFlow(contentFlow), viewModel.ibanAPIValidationErrorFlow) { localErrorCode, apiValidationError ->
            if (localErrorCode == null) {
                when (apiValidationError) {
                    AddCardPlusStep3ViewModel.IbanAPIValidationError.NO_ERROR -> null
                    AddCardPlusStep3ViewModel.IbanAPIValidationError.BANK_NOT_FOUND_ERROR -> "mobileapp_text_field_iban_error_bank_not_found"
                    AddCardPlusStep3ViewModel.IbanAPIValidationError.INVALID_IBAN_ERROR -> "mobileapp_text_field_iban_error_generic"
                }
            } else {
                // A local validation error takes over, so the previous API error is cleared.
                viewModel.ibanAPIValidationErrorFlow.emit(AddCardPlusStep3ViewModel.IbanAPIValidationError.NO_ERROR)
                // When the local error later clears, the API error is already NO_ERROR, so an old
                // server message does not come back.
                localErrorCode
            }
        }
    }
}
