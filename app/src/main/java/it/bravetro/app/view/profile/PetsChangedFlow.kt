/*
 * Exposes pet selections as a Boolean change flow by routing each collection through a
 * PetsChangedCollector.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PetsChangedFlow(
    private val source: Flow<EnrichmentDataKeyMap.Entry?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Repeats of the same flag are passed on unfiltered.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(PetsChangedCollector(collector, user))
}
