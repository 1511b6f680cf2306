/*
 * Exposes a flow of leaflet configuration wrappers by collecting the upstream web results through
 * CacheRepositoryCollector, which swaps failed results for the copy stored under cacheId.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.LeafletConfigResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CacheRepositoryFlow(
    private val upstream: Flow<Result<CacheRepository.CachedModelWrapper<out LeafletConfigResponse>>>,
    private val cacheRepository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CacheRepository.CachedModelWrapper<out LeafletConfigResponse>> {

    override suspend fun collect(collector: FlowCollector<CacheRepository.CachedModelWrapper<out LeafletConfigResponse>>) {
        // A new collector is built for every collect call, so each subscriber gets its own
        // fallback handling while upstream elements keep their order.
        upstream.collect(CacheRepositoryCollector(collector, cacheRepository, cacheId, skipIfError))
    }
}
