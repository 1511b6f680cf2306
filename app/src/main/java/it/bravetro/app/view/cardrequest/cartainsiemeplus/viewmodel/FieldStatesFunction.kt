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
        p1: BravetroTextFieldState,
        p2: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
        p3: BravetroTextFieldState,
        p4: BravetroDateFieldWithPickerDialogState,
        p5: BravetroTextFieldState,
        p6: BravetroTextFieldState,
        p7: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
        p8: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
        p9: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>,
    ): AddCardPlusStep3UIState.FieldStates {
        // Positional: p1 to p9 must follow the order of the combined flows. p1, p3, p5 and p6
        // share one type and p2, p7, p8 and p9 another, so a swapped argument still compiles but
        // binds the wrong field.
        return AddCardPlusStep3UIState.FieldStates(p1, p2, p3, p4, p5, p6, p7, p8, p9)
    }
}
