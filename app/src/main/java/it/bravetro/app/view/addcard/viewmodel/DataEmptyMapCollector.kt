/*
 * Lets a downstream Boolean collector accept form values by running each value through the given
 * field's isDataEmpty check.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

import kotlinx.coroutines.flow.FlowCollector

internal class DataEmptyMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val field: NewDematerializedCardDataUIState.FormEntry<*, *>
) : FlowCollector<FormDatum> {
    /**
     * Suspends until the downstream collector has taken the result.
     */
    override suspend fun emit(value: FormDatum) {
        return collector.emit(
            value = field.isDataEmpty(value)
        )
    }
}
