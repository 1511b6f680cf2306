/*
 * Produces the dressing response from either the cached copy or the network, and wraps a result
 * flow so that failures fall back to the cache. dressingFlow uses the network when
 * shouldRefreshSuspend reports the cache as due. Otherwise it reads the cached string once,
 * decoded without decryption, and goes to the network if that yields null or throws. DressingFlow
 * maps each failed Result to the cached response, or to Skip or Error when nothing decodes,
 * depending on skipIfError.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.DressingGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import it.bravetro.app.model.repository.CacheRepository.CachedModelWrapper
import kotlinx.coroutines.flow.FlowCollector

internal fun CacheRepository.dressingFlow(
    cacheId: String,
    provider: NetworkProvider,
): Flow<CacheRepository.CachedModelWrapper.Success<DressingGet.Response>> {
    return flow {
        val response = when {
            // A due refresh goes straight to the network without reading the cache at all.
            shouldRefreshSuspend(cacheId) -> {
                fromRemote(
                    provider.performGetDressingSuspend(),
                    cacheId,
                )
            }
            else -> {
                // Falls back to the network when the cached value is missing or unreadable
                bravetroDataStore
                    .stringFlow(cacheId)
                    .dressingDecoder(encrypted = false, dataStore = bravetroDataStore)
                    .catch { error ->
                        Timber.d(error)
                        // Emitting null after a decode error lets the elvis below call the network
                        // instead of letting the exception end the flow.
                        emit(value = null)
                    }
                    .first()
                    ?.let { dressing ->
                        fromDataStore(dressing, cacheId)
                    }
                    ?: fromRemote(
                        provider.performGetDressingSuspend(),
                        cacheId,
                    )
            }
        }

        emit(value = response)
    }
}

class DressingFlow(
    private val flow: Flow<Result<CachedModelWrapper<out DressingGet.Response>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CachedModelWrapper<out DressingGet.Response>> {

    override suspend fun collect(collector: FlowCollector<CachedModelWrapper<out DressingGet.Response>>) {
        // Successful results pass through unchanged; only a failed Result takes the fallback path.
        flow.collect { result ->
            // On failure fall back to the value cached in the data store
            collector.emit(result.getOrElse { exception ->
                with(repository) {
                    // Builds the same decoding as dressingDecoder by hand: the data store's string
                    // for cacheId, parsed without decryption.
                    object : Flow<DressingGet.Response?> {
                        override suspend fun collect(collector: FlowCollector<DressingGet.Response?>) {
                            with(bravetroDataStore) {
                                stringFlow(cacheId)
                                    .let { flow ->
                                        DressingDecoder(collector, false, this)
                                            .let { collector ->
                                                flow.collect(collector)
                                            }
                                    }
                            }
                        }
                    }.catch {
                        Timber.d(it)
                        emit(null)
                    }.first()
                        ?.fromDataStore(cacheId)
                        ?: if (skipIfError)
                            CachedModelWrapper.Skip<DressingGet.Response>(cacheId)
                        else
                            CachedModelWrapper.Error<DressingGet.Response>(
                                cacheId,
                                exception
                            )
                }
            })
        }
    }
}
