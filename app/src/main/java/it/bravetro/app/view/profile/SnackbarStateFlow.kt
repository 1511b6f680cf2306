/*
 * Cold flow: each collect re-collects source through a new SnackbarStateCollector, so every
 * upstream Boolean triggers one dictionary fetch and one snackbar state emission.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.RefreshCampaignSnackbarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SnackbarStateFlow(
    private val source: Flow<Boolean>,
    private val viewModel: ProfileViewModel
) : Flow<RefreshCampaignSnackbarState> {

    override suspend fun collect(collector: FlowCollector<RefreshCampaignSnackbarState>) {
        source.collect(SnackbarStateCollector(collector, viewModel))
    }
}
