/*
 * Turns each upstream Result into a cached-model wrapper for the downstream collector. A success
 * is unwrapped and forwarded unchanged. A failure triggers a single read of the unencrypted string
 * stored under cacheId, which is parsed and passed to the repository's fromDataStore.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Collector that passes successful results through and falls back to the cached object on failure
 */
internal class ConfigCacheCollector(
    private val collector: FlowCollector<CacheRepository.CachedModelWrapper<ConfigCategoryTranscodingResponse>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : FlowCollector<Result<CacheRepository.CachedModelWrapper<ConfigCategoryTranscodingResponse>>> {
    override suspend fun emit(value: Result<CacheRepository.CachedModelWrapper<ConfigCategoryTranscodingResponse>>) {
        // The cached fallback is only needed when the upstream result failed
        if (value.isSuccess) {
            collector.emit(value.getOrThrow())
            return
        }

        // Only the first value of the data store flow is taken. A read or parse failure is logged
        // and emitted as null, so the fallback degrades instead of throwing.
        val fromDataStore =
            ConfigStringFlow(repository.bravetroDataStore.stringFlow(cacheId), false, repository.bravetroDataStore)
                .catch {
                    Timber.d(it)
                    emit(null)
                }.first()?.let {
                    repository.fromDataStore<ConfigCategoryTranscodingResponse>(it, cacheId)
                }

        // The cached wrapper wins, otherwise Skip when skipIfError is set, otherwise Error with
        // the original failure; exceptionOrNull is non-null because successes returned earlier.
        collector.emit(
            fromDataStore ?: if (skipIfError) CacheRepository.CachedModelWrapper.Skip<ConfigCategoryTranscodingResponse>(cacheId) else
                CacheRepository.CachedModelWrapper.Error(cacheId, value.exceptionOrNull()!!)
        )
    }
}
