package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each entered phone number differs from the user's stored one. */
class PhoneChangedFlow(
    private val upstream: Flow<String?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collect starts its own upstream collection, and values map one to one onto Booleans.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PhoneChangedCollector(collector, user))
    }
}
