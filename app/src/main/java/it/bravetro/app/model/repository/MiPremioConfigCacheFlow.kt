/*
 * Turns each upstream API result into a cache wrapper. A success is emitted unchanged. A failure
 * is replaced by the copy stored under cacheId, wrapped by the repository. When no usable copy
 * exists, the result becomes Skip or Error, depending on skipIfError. Every upstream element
 * yields one emission, and the Result's failure is never thrown to the collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal class MiPremioConfigCacheFlow(
    private val upstream: Flow<Result<CacheRepository.CachedModelWrapper<out MiPremioConfigResponse>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CacheRepository.CachedModelWrapper<out MiPremioConfigResponse>> {

    override suspend fun collect(
        collector: FlowCollector<CacheRepository.CachedModelWrapper<out MiPremioConfigResponse>>
    ) {
        upstream.collect { apiResult ->
            // On failure fall back to the cached copy in the data store
            val returnValue: CacheRepository.CachedModelWrapper<out MiPremioConfigResponse> =
                apiResult.getOrElse { error ->
                    val encrypted = false
                    // first() below reads only the current stored value, so the fallback is a
                    // one-time snapshot and does not follow later changes in the store.
                    repository.bravetroDataStore.stringFlow(cacheId).map {
                        it?.let { data ->
                            if (encrypted) {
                                JsonMapperManager.MAPPER.readValue(
                                    repository.bravetroDataStore.aesUtils.decryptUnsafe(
                                        data
                                    ), MiPremioConfigResponse::class.java
                                )
                            } else {
                                JsonMapperManager.MAPPER.readValue(
                                    data, MiPremioConfigResponse::class.java
                                )
                            }
                        }
                    }.catch {
                        // A stored string that fails to parse is logged and mapped to null, which
                        // then takes the same path as a missing entry.
                        Timber.d(it)
                        emit(null)
                    }.first()?.let {
                        repository.fromDataStore(it, cacheId)
                    } ?: if (skipIfError)
                        CacheRepository.CachedModelWrapper.Skip(cacheId)
                    else
                        CacheRepository.CachedModelWrapper.Error(
                            cacheId,
                            error
                        )
                }
            collector.emit(
                returnValue
            )
        }
    }

}
