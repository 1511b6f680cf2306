package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection re-collects upstream. Null and non-User values are dropped, so it may complete
 * without emitting anything.
 */
class RefreshCampaignRepositoryFlow(private val upstream: Flow<Any?>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        // Forwards only the upstream values that map to a user, skipping the rest
        upstream.collect { value ->
            if (value is User) {
                collector.emit(value)
            }
        }
    }
}
