package it.bravetro.app.view.profile

import it.bravetro.app.view.profile.state.ProfileUIState
import it.bravetro.app.view.settings.state.Dressing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect re-collects source through a fresh PanelFlowCollector, so no state is
 * shared between collectors.
 */
class PanelFlow(
    private val source: Flow<Dressing>,
    private val viewModel: ProfileViewModel
) : Flow<ProfileUIState.Panel> {

    override suspend fun collect(collector: FlowCollector<ProfileUIState.Panel>) {
        source.collect(PanelFlowCollector(collector, viewModel))
    }
}
