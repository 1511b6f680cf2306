/*
 * Combines the FormDatum flows into one flow of arrays of their latest values, kept in flowArray
 * order; nothing comes until every source has emitted at least once.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.FormDatum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class AggregatedFormDatumFlow(
    private val flowArray: Array<Flow<FormDatum>>,
) : Flow<Array<FormDatum>> {
    override suspend fun collect(collector: FlowCollector<Array<FormDatum>>) {
        combineTransform<FormDatum, Array<FormDatum>>(
            *flowArray,
        ) { emit(it) }.collect(collector)
    }
}
