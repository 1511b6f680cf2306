/*
 * Adapts a flow of Result values into a flow of cached-model wrappers. Each collect call wraps the
 * downstream collector in a new ConfigCacheCollector, so every upstream failure becomes the stored
 * copy for cacheId, a Skip or an Error.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that wraps the results of the provided flow, falling back to the cached object
 */
internal class ConfigCacheFlow(
    private val flow: Flow<Result<CacheRepository.CachedModelWrapper<ConfigCategoryTranscodingResponse>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CacheRepository.CachedModelWrapper<ConfigCategoryTranscodingResponse>> {
    /**
     * Nothing is read here until collect is called, and each call collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<CacheRepository.CachedModelWrapper<ConfigCategoryTranscodingResponse>>) =
        flow.collect(
            ConfigCacheCollector(
                collector,
                repository,
                cacheId,
                skipIfError
            )
        )

}
