/*
 * Combines the text field state flows and, once each has emitted, maps every entry of
 * NewDematerializedCardDataUIState to its latest state, building a new map whenever any field
 * changes.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState.FormEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class MappedTextFieldStateFlow(
    private val flowArray: Array<Flow<BravetroTextFieldState>>,
) : Flow<Map<FormEntry<out BravetroTextFieldState, *>, BravetroTextFieldState>> {
    /**
     * Each collect starts its own combine, so every collector subscribes to all source flows
     * again.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<FormEntry<out BravetroTextFieldState, *>, BravetroTextFieldState>>
    ) {
        combineTransform<BravetroTextFieldState, Map<FormEntry<out BravetroTextFieldState, *>, BravetroTextFieldState>>(
            *flowArray,
        ) { values ->
            // Each form entry takes the latest value of the flow at its ordinal
            val map = NewDematerializedCardDataUIState.entries.associateWith {
                // The entry with ordinal i reads values[i], so flowArray must list one flow per
                // entry in ordinal order.
                values[it.ordinal]
            }

            emit(map)
        }.collect(collector)
    }
}
