/*
 * Renders one field of the dematerialized card form across the whole width, reading its state,
 * value and interaction source from the shared maps by entry key, and adds a bottom gap only when
 * a state exists.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

@Composable
internal fun NewDematerializedCardSingleEntryContent(
    state: NewDematerializedCardDataUIState,
    entry: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>,
    data: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, FormDatum>,
    interactionSources: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, MutableInteractionSource>,
    bringIntoViewRequester: BringIntoViewRequester,
    onChange: (NewDematerializedCardDataUIState.ChangeEvent<*>) -> Unit,
) {
    // Nullable lookup: an entry absent from formEntryStates still renders, but gets no trailing
    // spacer.
    val entryState = state.formEntryStates[entry]
    // The value and interaction source must exist for the entry, otherwise the force-unwrap throws
    // during composition.
    val value = data[entry]!!
    val interactionSource = interactionSources[entry]!!
    FormEntryUI(
        entry = entry,
        state = entryState,
        data = value,
        source = interactionSource,
        requester = bringIntoViewRequester,
        onChange = onChange
    )
    // Spacing only follows entries that have a state to show
    if (entryState != null) {
        Spacer(Modifier.height(16.dp))
    }
}
