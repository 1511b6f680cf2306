package it.bravetro.app.model.repository

import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DressingFlatMapTransform(
    private val repository: CacheRepository,
) {

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Throws ClassCastException unless value is a RemoteConfigModel; a null dressingEnabled
        // counts as disabled.
        val dressingFlow = if ((value as RemoteConfigModel).dressingEnabled == true) {
            val id = CacheRepository.ID_CACHE_DRESSING
            val provider = repository.networkProvider
            // Fetch from the network, store the response, then wrap it as a cached model
            flow { emit(repository.fetchRemoteCache(id, provider)) }
                .onEach { repository.saveRemoteCache(id, it) }
                .toResult()
                .map { repository.wrapCachedModel(id, it, true) }
                .flowOn(repository.dispatcher)
        } else {
            // When disabled, a single Skip for the dressing id is emitted and nothing is fetched.
            flowOf(CacheRepository.CachedModelWrapper.Skip(CacheRepository.ID_CACHE_DRESSING))
        }

        collector.emitAll(dressingFlow)
    }
}
