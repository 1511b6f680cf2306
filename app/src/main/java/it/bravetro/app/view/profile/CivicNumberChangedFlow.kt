package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each entered civic number differs from the user's stored one. */
class CivicNumberChangedFlow(
    private val upstream: Flow<String?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collect builds a new collector and collects upstream again, so no state is shared
     * between subscribers.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CivicNumberChangedCollector(collector, user))
    }
}
