/*
 * Forwards either the view model's enabled or disabled sustainability state flow into a collector,
 * depending on whether a list of strings is empty.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SustainabilityHomeViewModelSustainabilityStateFlatMapper(
    private val model: SustainabilityHomeViewModel
) {
    suspend fun emitSustainabilityFlow(
        collector: FlowCollector<SustainabilityHomeUIState>,
        list: List<String>
    ) {
        // Any non-empty list, e.g. listOf("A"), picks the enabled flow, and only an empty list
        // picks disabled.
        val result = if (list.isNotEmpty()) model.sustainabilityEnabledFlow else model.sustainabilityDisabledFlow
        collector.emitAll(result)
    }
}
