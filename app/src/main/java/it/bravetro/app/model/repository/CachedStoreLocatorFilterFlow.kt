/*
 * On an upstream failure, reads the JSON stored under cacheId from the data store once, parses it
 * and wraps it through repository.fromDataStore. When nothing is stored or reading fails, it emits
 * Skip if skipIfError is set and otherwise Error with the upstream exception. For example, with no
 * cached entry and skipIfError false, it emits Error(cacheId, upstreamException).
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Emits the upstream value, or the cached store locator filters when the upstream result is a failure.
 */
internal class CachedStoreLocatorFilterFlow(
    private val flow: Flow<Result<CacheRepository.CachedModelWrapper<out StoreLocatorFilterResponse>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CacheRepository.CachedModelWrapper<out StoreLocatorFilterResponse>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<CacheRepository.CachedModelWrapper<out StoreLocatorFilterResponse>>) {
        this.flow.collect { value ->
            if (value.isSuccess) {
                collector.emit(value.getOrThrow())
                // Successful values return here, so the lookup below runs only for failures.
                return@collect
            }
            // first() takes only the value stored right now and ignores later changes to the data
            // store.
            val cachedValue: CacheRepository.CachedModelWrapper<StoreLocatorFilterResponse> = repository.bravetroDataStore
                .stringFlow(cacheId)
                .map { data ->
                    data?.run { JsonMapperManager.MAPPER.readValue(data, StoreLocatorFilterResponse::class.java) }
                }
                .catch {
                    // A read or parse error is logged and turned into null, which leads to the
                    // Skip or Error choice below.
                    Timber.d(it)
                    emit(null)
                }
                .first()
                ?.let {
                    with(repository) { it.fromDataStore(cacheId) }
                }
                ?: if (skipIfError) {
                    CacheRepository.CachedModelWrapper.Skip(cacheId)
                } else {
                    // The value is a failure at this point, so exceptionOrNull is non-null.
                    CacheRepository.CachedModelWrapper.Error(cacheId, value.exceptionOrNull()!!)
                }
            collector.emit(
                if (value.isFailure) {
                    cachedValue
                } else {
                    value.getOrThrow()
                }
            )
        }
    }
}
