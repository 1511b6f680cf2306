/*
 * Picks one of the view model's credits-tab flows from a pair holding a flag and a credits list,
 * then forwards every value of that flow into the caller's collector.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SustainabilityHomeViewModelCreditsTabFlatMapper(
    private val model: SustainabilityHomeViewModel
) {
    // Guests get the guest tab; otherwise the presence of credits picks the tab.
    suspend fun emitTabFlow(
        collector: FlowCollector<SustainabilityHomeUIState.Enabled.Page.Credits>,
        pair: Pair<Boolean, List<SustainabilityHomeUIState.Enabled.Page.Credits>>
    ) {
        // The flag is tested first, so (true, nonEmptyList) still yields guestTabFlow, while
        // (false, emptyList()) falls through to noCreditsInitiativesTabFlow.
        val result = when {
            pair.first -> model.guestTabFlow
            pair.second.isNotEmpty() -> model.creditsAvailableTabFlow
            else -> model.noCreditsInitiativesTabFlow
        }
        // emitAll suspends until the chosen flow completes.
        collector.emitAll(result)
    }
}
