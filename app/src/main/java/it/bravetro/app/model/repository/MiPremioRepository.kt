/*
 * Serves MiPremio reward lists for the user's favorite shop, cached in memory per province and
 * cooperative and fetched from the network only on a miss. Each collection of responseFlow reads
 * the favorite shop, checks the map, fetches and stores on a miss, then emits one response.
 * rewardFlow narrows that list to one reward, and flush empties the map so the next collection
 * fetches again.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.MiPremioRewardListResponse
import it.bravetro.app.model.remote.data.MiPremioRewardResponse
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MiPremioRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    private val cacheRepository: CacheRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) : IFlushableRepository {
    /**
     * Cache key, so shops sharing province and cooperative share one list.
     */
    private data class ResponseKey(val provinceCode: String, val cooperativeCode: String)

    /**
     * Serializes collections, so a concurrent collector with the same key finds the stored entry
     * instead of fetching again.
     */
    private val mutex = Mutex()
    private val _responseFlow = MutableStateFlow(mapOf<ResponseKey, MiPremioRewardListResponse>())

    val responseFlow: Flow<MiPremioRewardListResponse> = flow {
        mutex.withLock {
            val favoriteShop = userRepository.getFavoriteShopSuspend()
            // A CAD favorite fails the flow before any lookup or fetch.
            if (favoriteShop.cooperativeCode == Cooperative.CAD.code) {
                throw RuntimeException("User favorite store cooperative is CAD")
            }

            // A null code throws NullPointerException here.
            val provinceCode = favoriteShop.provinceCode!!
            val cooperativeCode = favoriteShop.cooperativeCode!!
            val responseKey = ResponseKey(provinceCode, cooperativeCode)

            val maybeResponse = _responseFlow.value[responseKey]
            val response = if (maybeResponse == null) {
                val networkResponse = networkProvider.performGetMiPremioRewardsListSuspend(
                    provinceCode = provinceCode, cooperativeCode = cooperativeCode
                )

                // Stores a new map copy rather than mutating the current value.
                _responseFlow.update {
                    it.toMutableMap().apply {
                        this[responseKey] = networkResponse
                    }
                }

                networkResponse
            } else {
                maybeResponse
            }

            emit(response)
        }
    }.flowOn(dispatcher)

    /**
     * Runs without the mutex, so a collection already in progress may store its response after the
     * flush.
     */
    override val flush: suspend () -> Unit = { _responseFlow.value = emptyMap() }

    suspend fun getMipremioConfigSuspend(): MiPremioConfigResponse {
        return cacheRepository.getMiPremioConfigSuspend()
    }

    /**
     * Emits null when rewardsList is null or no uuid matches; each collection reruns responseFlow.
     */
    fun rewardFlow(uuid: String): Flow<MiPremioRewardResponse?> {
        return responseFlow.map { response ->
            return@map response.rewardsList?.firstOrNull { it.uuid == uuid }
        }.flowOn(dispatcher)
    }
}
