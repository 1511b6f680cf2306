/*
 * Converts a flow of mail strings into change flags by collecting it through an
 * OcdbMailChangedCollector bound to the user.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OcdbMailChangedFlow(
    private val source: Flow<String?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Nothing is buffered or deduplicated: each source value yields exactly one flag.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(OcdbMailChangedCollector(collector, user))
}
