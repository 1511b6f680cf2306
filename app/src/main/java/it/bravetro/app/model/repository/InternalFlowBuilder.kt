/*
 * Emits exactly one cache result for each collection. When the repository says the id needs
 * refreshing, the result comes from the remote call. Otherwise it is the first stored value
 * decoded through JsonObjectFlow, with the remote call used when that value is null. The unchecked
 * cast at the end holds only if fromRemote and fromDataStore return Success wrappers.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

import timber.log.Timber

internal class InternalFlowBuilder(
    private val repository: CacheRepository,
    private val cacheId: String,
    private val remoteCall: suspend () -> Any,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun collect(collector: FlowCollector<CacheRepository.CachedModelWrapper.Success<Any>>) {
        val result =
            if (repository.shouldRefreshSuspend(cacheId)) {
                repository.fromRemote(remoteCall(), cacheId)
            } else {
                // Falls back to the remote call when the cached value is missing or unreadable
                JsonObjectFlow(
                    upstream = repository.bravetroDataStore.stringFlow(cacheId),
                    encrypted = false,
                    store = repository.bravetroDataStore,
                )
                    .catch {
                        // Read or parse errors are logged and turned into null. first() then
                        // yields null and the remote fallback runs instead of the exception
                        // escaping.
                        Timber.d(it)
                        emit(null)
                    }
                    .first()?.let { repository.fromDataStore(it, cacheId) }
                    ?: repository.fromRemote(remoteCall(), cacheId)
            }
        collector.emit(result as CacheRepository.CachedModelWrapper.Success<Any>)
    }
}
