/*
 * Turns a stream of form values into booleans by passing each value to the field's isDataEmpty
 * check, giving one output per input in the same order.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DataEmptyFlow(
    private val upstream: Flow<FormDatum>,
    private val field: NewDematerializedCardDataUIState.FormEntry<*, *>
) : Flow<Boolean> {
    /**
     * Every collect call starts a new collection of upstream, so nothing is cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            DataEmptyMapCollector(
                collector = collector,
                field = field
            )
        )
    }
}
