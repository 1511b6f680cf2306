/*
 * Wraps a flow of result-wrapped label wrappers and exposes plain wrappers, with failed results
 * resolved from the cache by CachedLabelsCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedLabelsFlow(
    private val source: Flow<Result<CacheRepository.CachedModelWrapper<out LabelsResponse>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean,
) : Flow<CacheRepository.CachedModelWrapper<out LabelsResponse>> {
    /**
     * Each collect call builds a new CachedLabelsCollector around the caller's collector and
     * collects source through it, so the cache fallback runs per failed item.
     */
    override suspend fun collect(
        collector: FlowCollector<CacheRepository.CachedModelWrapper<out LabelsResponse>>
    ) = source.collect(
        collector = CachedLabelsCollector(
            downstream = collector,
            repository = repository,
            cacheId = cacheId,
            skipIfError = skipIfError,
        )
    )
}
