/*
 * Wraps a flow of credits pages so that each page reaches collectors as a one-element list, in the
 * same order, with nothing buffered or merged.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SustainabilityHomeViewModelCreditsListFlow(
    private val flow: Flow<SustainabilityHomeUIState.Enabled.Page.Credits>
) : Flow<List<SustainabilityHomeUIState.Enabled.Page.Credits>> {
    public override suspend fun collect(collector: FlowCollector<List<SustainabilityHomeUIState.Enabled.Page.Credits>>) {
        // Each upstream value becomes listOf(value), so no emitted list is ever empty.
        flow.collect { value ->
            collector.emit(value = listOf(value))
        }
    }
}
