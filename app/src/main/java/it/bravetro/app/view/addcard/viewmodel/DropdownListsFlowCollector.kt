/*
 * Wraps a downstream collector and turns each emitted province list into a list of FormDatum, one
 * per province, in the same order.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.addcard.state.FormDatum
import kotlinx.coroutines.flow.FlowCollector

internal class DropdownListsFlowCollector(private val collector: FlowCollector<List<FormDatum>>) :
    FlowCollector<List<Province>> {
    override suspend fun emit(value: List<Province>) {
        collector.emit(value.map { FormDatum(it) })
    }
}
