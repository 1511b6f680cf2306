/*
 * Turns an upstream flow of dictionaries into a flow of static form parts. The view model is
 * passed along so the collector can reach its repositories.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignUpdateFormViewModelStaticPartFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: RefreshCampaignUpdateFormViewModel
) : Flow<RefreshCampaignUpdateFormState.StaticPart> {
    override suspend fun collect(collector: FlowCollector<RefreshCampaignUpdateFormState.StaticPart>) {
        // A new collector is made per collect call, and both URLs are fetched again for every
        // upstream value.
        this.upstream.collect(RefreshCampaignUpdateFormViewModelStaticPartCollector<Any?>(collector, viewModel))
    }
}
