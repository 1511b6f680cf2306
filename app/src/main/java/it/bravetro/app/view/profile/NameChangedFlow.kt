/*
 * Maps each entered name to whether it differs from the user's saved name; a null entry matches
 * only a null saved name.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NameChangedFlow(
    private val upstream: Flow<String?>,
    private val user: User,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NameChangedCollector(collector, user))
    }
}
