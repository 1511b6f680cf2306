/*
 * Maps each upstream emission to a RefreshCampaignSnackbarState built from the label dictionary
 * fetched at that moment, so the received Boolean never changes the emitted state.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.RefreshCampaignSnackbarState
import kotlinx.coroutines.flow.FlowCollector

class SnackbarStateCollector(
    private val downstream: FlowCollector<RefreshCampaignSnackbarState>,
    private val viewModel: ProfileViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val snackbarState = RefreshCampaignSnackbarState(
            viewModel.remoteTextRepository.getLabelDictionarySuspend()
        )
        downstream.emit(snackbarState)
    }
}
