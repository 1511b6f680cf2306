/*
 * Combines the FormDatum flows and turns each set of latest values into a map from every entry of
 * NewDematerializedCardDataUIState to its datum, so readers look values up by entry instead of by
 * position.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState.FormEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class MappedFormDatumFlow(
    private val flowArray: Array<Flow<FormDatum>>,
) : Flow<Map<FormEntry<out BravetroTextFieldState, *>, FormDatum>> {
    override suspend fun collect(
        collector: FlowCollector<Map<FormEntry<out BravetroTextFieldState, *>, FormDatum>>
    ) {
        combineTransform<FormDatum, Map<FormEntry<out BravetroTextFieldState, *>, FormDatum>>(
            *flowArray,
        ) { values ->
            // Each form entry takes the latest value of the flow at its ordinal
            val map = NewDematerializedCardDataUIState.entries.associateWith {
                // Index and ordinal must line up: the entry with ordinal 2 reads values[2], so
                // flowArray needs one flow per entry in ordinal order, and a shorter array makes
                // this lookup throw.
                values[it.ordinal]
            }

            emit(map)
        }.collect(collector)
    }
}
