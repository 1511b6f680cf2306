package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.DressingGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun CacheRepository.dressingFlow(
    cacheId: String,
    provider: NetworkProvider,
): Flow<CacheRepository.CachedModelWrapper.Success<DressingGet.Response>> {
    return flow {
        val response = when {
            // When a refresh is due, the cache is skipped and the network is hit directly.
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
                        // Emitting null after an error lets first() return null instead of
                        // throwing, which routes to the remote fetch.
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

        // Emits exactly one value, then the flow completes.
        emit(value = response)
    }
}
