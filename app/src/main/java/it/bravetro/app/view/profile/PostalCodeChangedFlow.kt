package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each entered postal code differs from the user's stored one. */
class PostalCodeChangedFlow(
    private val upstream: Flow<String?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * There is one new collector per collect call, and each upstream value yields exactly one
     * Boolean.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PostalCodeChangedCollector(collector, user))
    }
}
