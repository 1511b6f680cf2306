package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This [Flow] exposes a [Boolean] that reports if the [RefreshCampaignRepository] should show dialogs
 *
 * @property flow the [User]
 * @property repository the [RefreshCampaignRepository]
 */
class ShowDialogsFlow(
    private val flow: Flow<User>,
    private val repository: RefreshCampaignRepository
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean is emitted per upstream user, after all checks run.
        flow.collect(ShowDialogsFlowCollector(collector, repository))
    }
}
