/*
 * Adapts an upstream flow into a flow of optional phone numbers. Each collect call starts a new
 * upstream collection.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignUpdateFormViewModelPreviousPhoneNumberFlow<T>(
    private val upstream: Flow<T>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        this.upstream.collect(RefreshCampaignUpdateFormViewModelPreviousPhoneNumberCollector<Any?>(collector))
    }
}
