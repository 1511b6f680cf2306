/*
 * Resolves each web Result into one cached-model wrapper for a cache id: a successful web value
 * passes straight through, while a failure is replaced by the stored copy when one can be read,
 * otherwise by Skip or Error depending on skipIfError.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

class CacheRepositoryCollector<T>(
    private val downstream: FlowCollector<CacheRepository.CachedModelWrapper<out T>>,
    private val cacheRepository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : FlowCollector<Result<CacheRepository.CachedModelWrapper<out T>>> {


    override suspend fun emit(value: Result<CacheRepository.CachedModelWrapper<out T>>) {
        val webFallback = value

        val dataStore = cacheRepository.bravetroDataStore
        // Read or parse errors from the stored entry are swallowed, so a missing or broken entry
        // yields null and the chain falls back to the web value, then Skip or Error; the non-null
        // assertion is reached only for a failed Result, which always carries an exception.
        val result: CacheRepository.CachedModelWrapper<out T> = JsonObjectFlow(dataStore.stringFlow(cacheId), false, dataStore)
            .catch {
                // Do nothing
            }.firstOrNull()
            ?.let {
                @Suppress("UNCHECKED_CAST")
                cacheRepository.fromDataStore(it as T, cacheId)
            } ?: webFallback.getOrNull() ?: if (skipIfError) CacheRepository.CachedModelWrapper.Skip(cacheId) else CacheRepository.CachedModelWrapper.Error(cacheId, webFallback.exceptionOrNull()!!)

        // The cached value is only used when the web result failed
        downstream.emit(
            if (webFallback.isFailure) result else webFallback.getOrThrow()
        )
    }
}
