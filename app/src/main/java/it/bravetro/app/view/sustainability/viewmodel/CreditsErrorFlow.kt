/*
 * Wraps a flow of credit results so that downstream collectors receive plain pages, with failures
 * already turned into error pages.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreditsErrorFlow(
    private val flow: Flow<Result<SustainabilityHomeUIState.Enabled.Page.Credits>>,
    private val viewModel: SustainabilityHomeViewModel
) : Flow<SustainabilityHomeUIState.Enabled.Page.Credits> {

    override suspend fun collect(collector: FlowCollector<SustainabilityHomeUIState.Enabled.Page.Credits>) {
        // Each collect call builds a new collector, so separate collections share no state.
        flow.collect(CreditsErrorCollector(collector, viewModel))
    }
}
