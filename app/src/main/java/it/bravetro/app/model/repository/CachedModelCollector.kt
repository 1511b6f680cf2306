/*
 * Passes each successful upstream Result downstream unchanged and replaces each failure with
 * fallback data. The fallback is the entry cached under cacheId, read unencrypted. If there is no
 * such entry, it is a Skip or Error wrapper.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * Specialized flow collector used for cached model flow.
 */
class CachedModelCollector(
    private val collector: FlowCollector<Any?>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : FlowCollector<Result<Any?>> {

    override suspend fun emit(value: Result<Any?>) {
        // The cache is read for every emission, but its result is emitted only when value is a
        // failure. Read errors become null through catch, so they fall through like a missing
        // entry.
        val store = repository.bravetroDataStore
        // Cached entry is stored unencrypted
        val output = JsonObjectFlow(store.stringFlow(cacheId), false, store)
            .catch { emit(null) }
            .first()
            ?.let {
                repository.fromDataStore(
                    entry = it,
                    cacheId = cacheId
                )
            }
            ?: if (skipIfError || value.isSuccess) {
                CacheRepository.CachedModelWrapper.Skip<Any>(cacheId)
            } else {
                // This branch runs only when value is a failure and skipIfError is false, so
                // exceptionOrNull() is non-null here.
                CacheRepository.CachedModelWrapper.Error<Any>(
                    cacheId,
                    value.exceptionOrNull()!!
                )
            }
        collector.emit(
            if (value.isFailure) {
                output
            } else {
                value.getOrThrow()
            }
        )
    }
}
