package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This [Flow] gets the refresh campaign privacy URL from the remote config for each [User]'s cooperative
 */
class PrivacyUrlFlow(
    private val flow: Flow<User>,
    private val repository: RefreshCampaignRepository
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect wraps this collector around the upstream flow, so it emits once per
        // upstream user.
        flow.collect(PrivacyUrlFlowCollector(collector, repository))
    }
}
