/*
 * Merges several wrapper flows into one flow of arrays, with each source keeping its slot
 * position.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class InternalFetchSuspendFlow(
    private val flows: Array<Flow<CacheRepository.CachedModelWrapper<*>>>,
) : Flow<Array<CacheRepository.CachedModelWrapper<*>>> {
    /**
     * Nothing is emitted until every flow has emitted once, and nothing at all for an empty array.
     */
    override suspend fun collect(collector: FlowCollector<Array<CacheRepository.CachedModelWrapper<*>>>) {
        // Emits the latest values of all flows unchanged
        combine(flows.asList()) { it }.collect(collector)
    }
}
