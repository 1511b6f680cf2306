/*
 * Adapts a flow of province lists into a flow of form-data lists for dropdowns.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.addcard.state.FormDatum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DropdownListsFlow(
    private val flow: Flow<List<Province>>
) :
    Flow<List<FormDatum>> {
    override suspend fun collect(collector: FlowCollector<List<FormDatum>>) {
        // Each call to collect collects the source again, so the mapping runs once per collector.
        flow.collect(DropdownListsFlowCollector(collector))
    }
}
