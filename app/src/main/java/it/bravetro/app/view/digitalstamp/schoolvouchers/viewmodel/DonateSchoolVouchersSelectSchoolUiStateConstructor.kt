package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState

// Suspend-adapted reference to the UI state constructor, used to combine the partial states.
internal val DonateSchoolVouchersSelectSchoolUiStateConstructor:
    suspend (DonateSchoolVouchersSelectSchoolUIState.StaticPart,
             BravetroTextFieldState,
             BravetroFieldWithSelectionDialogState<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolRegion>>,
             BravetroFieldWithSelectionDialogState<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>>,
             BravetroFieldWithSelectionDialogState<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>,
             String,
             ButtonState,
             ButtonState,
             DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState) -> DonateSchoolVouchersSelectSchoolUIState =
    ::DonateSchoolVouchersSelectSchoolUIState
