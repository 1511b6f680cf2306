/*
 * Picks the dressing source from a remote-config value and forwards it to a collector: when
 * dressing is enabled, a network fetch that is cached and then wrapped; otherwise a single Skip
 * wrapper for the dressing cache id.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DressingFlatMapTransform(
    private val repository: CacheRepository,
) {

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The cast throws if value is not a RemoteConfigModel, and a dressingEnabled of false or
        // null both fall to the Skip branch.
        val dressingFlow = if ((value as RemoteConfigModel).dressingEnabled == true) {
            val id = CacheRepository.ID_CACHE_DRESSING
            val provider = repository.networkProvider
            // Fetch from the network, store the response, then wrap it as a cached model
            flow { emit(repository.fromRemote(provider.performGetDressingSuspend(), id)) }
                .onEach { repository.saveRemoteCache(id, it) }
                .toResult()
                .map { repository.toCachedModelWrapper(it, id, true) }
                .flowOn(repository.dispatcher)
        } else {
            flowOf(CacheRepository.CachedModelWrapper.Skip<DressingGet.Response>(CacheRepository.ID_CACHE_DRESSING))
        }

        // flowOn moved only the upstream fetch, save and wrapping onto repository.dispatcher, so
        // emission into collector stays in the caller's context.
        collector.emitAll(dressingFlow)
    }
}

// Stores the fetched model and stamps its download time, as the repository does for every remote fetch.
private suspend fun CacheRepository.saveRemoteCache(cacheId: String, success: CacheRepository.CachedModelWrapper.Success<*>) {
    runCatching {
        JsonMapperManager.MAPPER.writeValueAsString(success.data)
    }.onSuccess {
        bravetroDataStore.updateStringSuspend(cacheId, it)
    }.onFailure {
        Timber.d(it)
    }
    // This runs whatever the serialization outcome, so a failed write is only logged, yet the
    // download time is still stamped.
    updateDownloadTimeSuspend(cacheId, System.currentTimeMillis())
}
