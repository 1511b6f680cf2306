package it.bravetro.app.model.repository

import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Business logic layer for all required data belonging to a store.
 */


class StoresRepository @Inject constructor(
    private val userRepository: UserRepository,
    @param:DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val remoteConfig: RemoteConfig,
    private val proximityRepository: ProximityRepository,
    private val networkProvider: NetworkProvider,
) : IFlushableRepository {

    /**
     * Mutex to synchronize data writes
     */
    private val storeMutex = Mutex()

    /**
     * Stores repository internal state flow containing all data collected for all store visited,
     * keyed by store id.
     */
    private val mStoresFlow = MutableStateFlow<Map<String, ShopResponse>>(HashMap())
    override val flush: suspend () -> Unit = {
        mStoresFlow.value = HashMap()
    }


    /**
     * Force a store list retrieval via user coords
     */
    suspend fun getStoreListFromPosition(
        point: LatLng,
        radius: Int? = null,
        address: String? = null
    ): List<ShopResponse> {
        val response = networkProvider.performDoShopListSearchGetSuspend(
            latitude = point.latitude.toString(),
            longitude = point.longitude.toString(),
            radius = (radius ?: remoteConfig.get().radius?.shopSearchRadiusValue ?: 0).toString(),
            address = address
        )
        // A missing list gives an empty result.
        return response.shopList ?: emptyList()
    }

    /**
     * Retrieves a store from its id, looking in the cached ones, the favorite store and the nearby
     * stores before asking the remote endpoint, unless a remote retrieval is forced.
     */
    suspend fun getStoreFromAnacanIdSuspend(
        anacanId: String?,
        forceRemote: Boolean = false
    ): ShopResponse? =
        withContext(dispatcher) {
            // The lock is held across the network calls, so saving here goes through
            // internalSaveStoreSuspend; calling saveStoreSuspend would deadlock, since Mutex is
            // not reentrant.
            storeMutex.withLock {
                // A null or empty id returns null without any lookup.
                if (anacanId.isNullOrEmpty()) return@withContext null
                val shop: ShopResponse? = if (forceRemote) {
                    // A forced remote lookup that throws does not fall back to the favorite or
                    // nearby stores.
                    getStoreFromAnacanIdFromRemoteSuspend(anacanId)
                } else {
                    mStoresFlow.first()[anacanId]
                }
                shop?.also {
                    return@withContext it
                }
                val favorite = userRepository.getFavoriteShopSuspend()
                if (favorite.anacanId == anacanId) {
                    return@withContext favorite
                }
                // Favorite and nearby matches are returned without being cached.
                val nearby = proximityRepository.getNearbyStoresSuspend()
                nearby.firstNotNullOfOrNull {
                    if (it.anacanId == anacanId) {
                        return@firstNotNullOfOrNull it
                    } else {
                        return@firstNotNullOfOrNull null
                    }
                }?.also {
                    return@withContext it
                }
                return@withContext getStoreFromAnacanIdFromRemoteSuspend(anacanId)
            }
        }

    /**
     * Save a store manually into repository local data.
     */
    suspend fun saveStoreSuspend(store: ShopResponse) {
        withContext(dispatcher) {
            storeMutex.withLock {
                internalSaveStoreSuspend(store)
            }
        }
    }

    /**
     * Searches the petrol stations for the given id.
     */
    suspend fun getNearestStoreFromPetrolStationSuspend(anacanId: String?): PetrolStationSearchResponse =
        networkProvider.performPetrolStationsSearchGet(anacanId).await()

    /**
     * Operation needing retrieval from remote endpoint of a given store.
     */
    private suspend fun getStoreFromAnacanIdFromRemoteSuspend(anacanId: String?): ShopResponse =
        runCatching {
            // A response without a shop throws here, and getOrThrow rethrows it, so failures reach
            // the caller and nothing is cached.
            networkProvider.performDoShopSearchGet(anacanId).await().shop!!
        }.onSuccess {
            internalSaveStoreSuspend(it)
        }.getOrThrow()

    /**
     * Atomic method to internally save a store into repository in-memory data source.
     */
    private fun internalSaveStoreSuspend(store: ShopResponse) {
        // The map is copied, never mutated in place, and the set is retried whenever another
        // writer changed the flow between the read and compareAndSet.
        do {
            val value = mStoresFlow.value
            // Existing entries are never replaced: a store with a null or empty id, or an id
            // already cached, leaves the map unchanged.
            val copy = value.takeIf { store.anacanId.isNullOrEmpty() || value.containsKey(store.anacanId) }
                ?: value.toMutableMap().apply {
                    put(store.anacanId!!, store)
                }
        } while (!mStoresFlow.compareAndSet(value, copy))
    }
}
