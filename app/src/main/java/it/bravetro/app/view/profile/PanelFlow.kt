package it.bravetro.app.view.profile

import it.bravetro.app.view.profile.state.ProfileUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect re-collects source through a fresh PanelMapCollector, so no state is
 * shared between collectors.
 */
class PanelFlow(
    private val source: Flow<ProfileViewModel.PanelFieldsBundle>,
    private val viewModel: ProfileViewModel
) : Flow<ProfileUIState.Panel> {

    override suspend fun collect(collector: FlowCollector<ProfileUIState.Panel>) {
        source.collect(PanelMapCollector<Unit>(collector, viewModel))
    }
}
