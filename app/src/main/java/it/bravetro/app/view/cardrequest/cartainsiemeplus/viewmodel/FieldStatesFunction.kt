package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState

internal object FieldStatesFunction {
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
}
