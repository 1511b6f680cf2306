/*
 * Renders two fields of the dematerialized card form on one row. Each field is looked up by its
 * entry key in the shared state, data and interaction-source maps. Both fields get the same
 * bring-into-view requester and change callback, and a fixed gap follows the row.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

// Shows an entry and the CAP entry side by side, each taking half of the row.
@Composable
internal fun NewDematerializedCardRowContent(
    entry: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>,
    state: NewDematerializedCardDataUIState,
    data: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, FormDatum>,
    interactionSources: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, MutableInteractionSource>,
    bringIntoViewRequester: BringIntoViewRequester,
    onChange: (NewDematerializedCardDataUIState.ChangeEvent<*>) -> Unit,
    capEntry: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // Value and interaction source are force-unwrapped, so the caller's maps must hold both
        // entry and capEntry or composition throws; a missing state is passed on as null.
        FormEntryUI(
            modifier = Modifier.weight(1f),
            entry = entry,
            state = state.formEntryStates[entry],
            data = data[entry]!!,
            source = interactionSources[entry]!!,
            requester = bringIntoViewRequester,
            onChange = onChange
        )
        // The two weight(1f) fields split whatever width is left after this 17dp gap, so a 337dp
        // row gives each field 160dp.
        Spacer(Modifier.width(17.dp))
        FormEntryUI(
            modifier = Modifier.weight(1f),
            entry = capEntry,
            state = state.formEntryStates[capEntry],
            data = data[capEntry]!!,
            source = interactionSources[capEntry]!!,
            requester = bringIntoViewRequester,
            onChange = onChange
        )
    }
    // Placed after the Row, so the 16dp gap goes into the caller's layout below the row and is
    // added even when a field has no state.
    Spacer(Modifier.height(16.dp))
}
