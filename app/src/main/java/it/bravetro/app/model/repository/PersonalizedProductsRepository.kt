package it.bravetro.app.model.repository

import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository for personalized offers
 *
 * This repository is responsible for managing the state of the personalized offers of the user:
 * if the user is a guest then the list of personalized offers is empty and whenever a method is
 * called, it returns an empty list. If the offers aren't already cached and the cache isn't locked,
 * then it will lock it and get the personalized offers from the [NetworkProvider].
 * The fetched personalized offers are cached and can be flushed using the [flush] function.
 *
 * This cache can be observed by collecting the [productsFlow] or using the [getPersonalizedProductsSuspend]
 * method to get the cached Products, either all of them or filtered by [anacanId] or [leafletId].
 *
 *
 * @property userRepository the repository where the user state is kept
 * @property networkProvider the network layer where the products are fetched from
 * @property dispatcher the dispatcher the flow runs on
 */
class PersonalizedProductsRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) : IFlushableRepository {

    private val mutex = Mutex()
    /**
     * Null means nothing is cached; an empty list is a valid cached result and is never refetched
     * until flush.
     */
    private val _productsFlow: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    private val productsFlow: Flow<List<Product>> = _productsFlow
        .asStateFlow()
        .manageSessionFlow(userRepository.getUserResultFlow()) {
            // A null result is dropped by filterNotNull, so a collector arriving during a fetch
            // emits nothing until a later non-null value reaches it.
            when {
                // cache hit
                it != null -> it
                // cache miss, cache is locked
                mutex.isLocked -> null
                // cache miss, cache not locked, user is guest
                userRepository.isUserGuestSuspend() -> emptyList()
                else /* cache miss, cache not locked, user isn't guest */ -> {
                    // While the lock is held, other collectors take the isLocked branch instead of
                    // issuing a second request.
                    mutex.withLock {
                        // Stores the fetched list and returns it, so this collector emits it
                        // directly; the previous value is ignored.
                        _productsFlow.updateAndGet {
                            // A response without products is cached as an empty list. The guest
                            // branch caches nothing, so it is re-evaluated each time.
                            networkProvider.performGetPersonalizedProducts().products ?: emptyList()
                        }
                    }
                }
            }
        }
        .filterNotNull()
        .flowOn(dispatcher)

    /**
     * Clearing to null makes the next evaluation fetch again.
     */
    override val flush: suspend () -> Unit =
        { _productsFlow.value = null }

    /**
     * Returns the cached personalized products from [productsFlow] fetching them from the network
     * if they aren't already cached. If [anacanId] is provided then only the products associated
     * with that anacanId will be returned. If [leafletId] is provided then only the products
     * associated with that leafletId will be returned.
     *
     * @param anacanId the store's id used to filter the products
     * @param leafletId the leaflet's id used to filter the products
     * @return a list of filtered products
     */
    suspend fun getPersonalizedProductsSuspend(
        anacanId: String? = null,
        leafletId: String? = null
    ): List<Product> =
        productsFlow.first().filter { leafletId?.let { id -> id == it.leafletId } ?: true }
            .filter { anacanId?.let { id -> id == it.mainShop } ?: true }
}
