/*
 * Wraps a flow of Result values so that each collection sends every emission through a new
 * CachedModelCollector, which substitutes cached data for failures.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Specialized flow used as cache wrapper.
 */
class CachedModelFlow(
    private val flow: Flow<Result<Any?>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CachedModelCollector(collector, repository, cacheId, skipIfError))
    }
}
