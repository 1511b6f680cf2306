package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState

// Suspend reference to the FieldStates constructor, used to combine the nine field state flows.
internal object FieldStatesFunction : suspend (
    BravetroTextFieldState,
    BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
    BravetroTextFieldState,
    BravetroDateFieldWithPickerDialogState,
    BravetroTextFieldState,
    BravetroTextFieldState,
    BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
    BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
    BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
) -> AddCardPlusStep3UIState.FieldStates {
    /**
     * Arguments go to FieldStates by position. Reordering its constructor would silently swap
     * same-typed fields such as name, lastname, fiscalCode and email.
     */
    suspend operator fun invoke(
        name: BravetroTextFieldState,
        lastname: BravetroTextFieldState,
        fiscalCode: BravetroTextFieldState,
        province: BravetroFieldWithSelectionDialogState<Province>,
        city: BravetroFieldWithSelectionDialogState<Municipality>,
        email: BravetroTextFieldState
    ): AddCardPlusStep2UIState.FieldStates = AddCardPlusStep2UIState.FieldStates(
        name,
        lastname,
        fiscalCode,
        province,
        city,
        email
    )

// Suspend reference to the FieldStates constructor, used to combine the nine field state flows.

    override suspend fun invoke(
        ibanFieldState: BravetroTextFieldState,
        documentTypeFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
        documentNumberFieldState: BravetroTextFieldState,
        documentReleaseDateFieldState: BravetroDateFieldWithPickerDialogState,
        documentIssuingAuthorityFieldState: BravetroTextFieldState,
        homePhoneFieldState: BravetroTextFieldState,
        studyTitleFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
        currentJobFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
        maritalStatusFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
    ): AddCardPlusStep3UIState.FieldStates {
        // Positional: ibanFieldState to maritalStatusFieldState must follow the order of the
        // combined flows. ibanFieldState, documentNumberFieldState,
        // documentIssuingAuthorityFieldState and homePhoneFieldState share one type and
        // documentTypeFieldState, studyTitleFieldState, currentJobFieldState and
        // maritalStatusFieldState another, so a swapped argument still compiles but
        // binds the wrong field.
        return AddCardPlusStep3UIState.FieldStates(ibanFieldState, documentTypeFieldState, documentNumberFieldState, documentReleaseDateFieldState, documentIssuingAuthorityFieldState, homePhoneFieldState, studyTitleFieldState, currentJobFieldState, maritalStatusFieldState)
    }
}
