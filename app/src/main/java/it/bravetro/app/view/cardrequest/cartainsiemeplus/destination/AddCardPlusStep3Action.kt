/*
 * Defines the closed set of user events that this form can send: field edits carrying the new
 * value, a continue press and an IBAN check request. Spinner and date edits allow null for a
 * cleared choice. Because the interface is sealed, a `when` over these actions can be exhaustive.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel.SpinnerEntry

sealed interface AddCardPlusStep3Action {
    /**
     * Each value class wraps one value, so it adds no object when used as its own type, but it is
     * boxed when handled as the interface.
     */
    @JvmInline
    value class MaritalStatusChanged(val newData: SpinnerEntry?) : AddCardPlusStep3Action

    @JvmInline
    value class HomePhoneChanged(val newData: String) : AddCardPlusStep3Action

    @JvmInline
    value class CurrentJobChanged(val newData: SpinnerEntry?) : AddCardPlusStep3Action

    /**
     * Carries only whether the button was enabled when pressed, not the form's values.
     */
    @JvmInline
    value class ContinueClicked(val buttonEnabled: Boolean) : AddCardPlusStep3Action

    @JvmInline
    value class StudyTitleChanged(val newData: SpinnerEntry?) : AddCardPlusStep3Action

    @JvmInline
    value class IbanChanged(val newData: String) : AddCardPlusStep3Action

    /**
     * Has no payload, so one data object serves every click and gives a readable toString.
     */
    data object VerifyIbanClicked : AddCardPlusStep3Action

    @JvmInline
    value class DocumentReleaseDateChanged(val newData: BravetroDatePicker.Timestamp?) : AddCardPlusStep3Action

    @JvmInline
    value class DocumentIssuingAuthorityChanged(val newData: String) : AddCardPlusStep3Action

    @JvmInline
    value class DocumentNumberChanged(val newData: String) : AddCardPlusStep3Action

    @JvmInline
    value class DocumentTypeChanged(val newData: SpinnerEntry?) : AddCardPlusStep3Action
}
