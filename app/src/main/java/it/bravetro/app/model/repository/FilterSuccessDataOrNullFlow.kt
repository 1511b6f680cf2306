/*
 * Turns a flow of cache wrappers into a flow of their success payloads, with null for every other
 * wrapper.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSuccessDataOrNullFlow(
    private val source: Flow<CacheRepository.CachedModelWrapper<*>?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterSuccessDataOrNullCollector(collector))
    }
}
