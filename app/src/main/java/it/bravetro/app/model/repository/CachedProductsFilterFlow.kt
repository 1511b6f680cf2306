/*
 * Wraps a flow of remote filter results so that a failure is replaced by the locally stored filter
 * response when one can be read. When no stored copy exists, the failure becomes a Skip or an
 * Error wrapper, depending on skipIfError. All the work happens in collect: for each upstream item
 * it takes the first stored value from catchIgnore, converts it through repository.fromDataStore,
 * and emits either the success or that fallback.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class CachedProductsFilterFlow(
    private val upstream: Flow<Result<CacheRepository.CachedModelWrapper<out ProductsFilterGetResponse>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CacheRepository.CachedModelWrapper<out ProductsFilterGetResponse>> {
    override suspend fun collect(
        collector: FlowCollector<CacheRepository.CachedModelWrapper<out ProductsFilterGetResponse>>
    ) {
        upstream.collect {
            // The cached copy is read for every result, but only used when the result failed
            val cached = catchIgnore(repository.bravetroDataStore, cacheId, false)
                .first()
                ?.let { data -> repository.fromDataStore(data, cacheId) }
            // A success emits its own wrapper and ignores cached. For example, a failure with
            // cached null and skipIfError false emits Error(cacheId, error).
            val wrappedData = it.getOrElse { error ->
                cached ?: if (skipIfError) {
                    CacheRepository.CachedModelWrapper.Skip(cacheId)
                } else {
                    CacheRepository.CachedModelWrapper.Error(cacheId, error)
                }
            }

            collector.emit(wrappedData)
        }
    }

    /**
     * Parses the string stored under id as a filter response, and turns a missing string into
     * null. Any read, decrypt or parse exception is logged and replaced by one null, so first() in
     * collect always gets a value. collect passes false, so only the plain JSON branch runs from
     * there.
     */
    private fun catchIgnore(
        dataStore: BravetroDataStore,
        id: String,
        encrypted: Boolean
    ): Flow<ProductsFilterGetResponse?> = dataStore.stringFlow(id)
            .map { data ->
                data?.let {
                    if (encrypted) {
                        JsonMapperManager.MAPPER.readValue(
                            dataStore.aesUtils.decryptUnsafe(it),
                            ProductsFilterGetResponse::class.java
                        )
                    } else {
                        JsonMapperManager.MAPPER.readValue(it, ProductsFilterGetResponse::class.java)
                    }
                }
            }
            .catch {
                Timber.d(it)
                emit(null)
            }
}
