/*
 * Checks the IBAN with the server, unless the field already shows a server error, in which case
 * that error is forced visible. Success marks the IBAN as manually validated; failure sets the API
 * error flow.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import kotlinx.coroutines.flow.first

internal suspend fun AddCardPlusStep3ViewModel.verifyIban(errorState: String?, ibanText: String) {
    // These are the keys IbanFieldHelper maps from API errors.
    if (errorState != null && (errorState == "mobileapp_text_field_iban_error_generic" || errorState == "mobileapp_text_field_iban_error_bank_not_found")) {
        iban.forceShowErrors()
    } else {
        try {
            val coopCode = (userRepository.favoriteStoreFlow.first() as ShopResponse).cooperativeCode ?: ""
            cardRepository.performVerifyIbanSuspend(ibanText, coopCode)
            ibanManuallyValidatedFlow.emit(true)
        } catch (ex: ApiErrorException) {
            // Only this message means bank not found; any other API error becomes invalid.
            if (ex.apiErrorMessage == "IBAN_VRFY_PUT_IBAN_NOT_VALID_FOR_BRAVETRO_CARD_400") ibanAPIValidationErrorFlow.emit(AddCardPlusStep3ViewModel.IbanAPIValidationError.BANK_NOT_FOUND_ERROR)
            else ibanAPIValidationErrorFlow.emit(AddCardPlusStep3ViewModel.IbanAPIValidationError.INVALID_IBAN_ERROR)
        }
    }
}
