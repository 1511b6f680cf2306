/*
 * Passes each successful result downstream unchanged. For a failed one, it reads the labels cached
 * under cacheId from the data store as unencrypted JSON, decoding them through DecodedLabelsFlow,
 * and lets the repository wrap any cached copy it finds. When no usable copy comes back, the
 * result is Skip if skipIfError is set and Error otherwise.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

// On a failed result, falls back to the cached copy in the data store, then to Skip or Error.
internal class CachedLabelsCollector(
    private val downstream: FlowCollector<CacheRepository.CachedModelWrapper<out LabelsResponse>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean,
) : FlowCollector<Result<CacheRepository.CachedModelWrapper<out LabelsResponse>>> {
    override suspend fun emit(value: Result<CacheRepository.CachedModelWrapper<out LabelsResponse>>) = value
        .getOrElse { e ->
            DecodedLabelsFlow(
                source = repository.bravetroDataStore.stringFlow(cacheId),
                encrypted = false,
                store = repository.bravetroDataStore,
            )
                .catch {
                    // A decoding failure is logged and turned into null here, so a corrupt cache
                    // entry is handled like an empty one instead of ending collection.
                    handleDecodedLabelsError(e = it)
                }
                .first()
                ?.let { labels -> repository.fromDataStore(labels, cacheId) }
                ?: if (skipIfError) {
                    CacheRepository.CachedModelWrapper.Skip(cacheId = cacheId)
                } else {
                    // The Error carries the original upstream failure e, not any cache decoding
                    // error.
                    CacheRepository.CachedModelWrapper.Error(error = e, cacheId = cacheId)
                }
        }
        .let { wrapper -> downstream.emit(value = wrapper) }
}
