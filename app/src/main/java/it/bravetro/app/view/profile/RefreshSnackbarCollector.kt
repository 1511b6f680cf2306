/*
 * Turns each upstream emission into a fresh refresh-snackbar check, emitting the repository's
 * answer; the incoming Boolean serves only as a trigger.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector

class RefreshSnackbarCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ProfileViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val result = viewModel.refreshCampaignRepository.shouldShowRefreshSnackbarSuspend()
        downstream.emit(result)
    }
}
