/*
 * Wraps an upstream flow so that collecting it yields one agreements list per upstream value.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignUpdateFormViewModelAgreementsListFlow<T>(
    private val upstream: Flow<T>
) : Flow<List<PrivacyModelView>> {
    override suspend fun collect(collector: FlowCollector<List<PrivacyModelView>>) {
        // Each collect call starts its own upstream collection through a new collector.
        this.upstream.collect(RefreshCampaignUpdateFormViewModelAgreementsListCollector<Any?>(collector))
    }
}
