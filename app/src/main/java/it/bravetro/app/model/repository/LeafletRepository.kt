/*
 * Loads a leaflet's detail once, keeps it in memory and serves it from there until flush clears
 * it. Both detail loaders run under leafletMutex: they check the in-memory flow first, then a disk
 * cache (unless Flags.LEAFLET_CACHE_DISABLED is set), then the network, and the network response
 * is saved to disk. The first leaflet in the response is flattened into a uuid-to-product map,
 * which product lookups read. Category filters and a category order that can be set only once live
 * in their own state flows, and categoriesMutex serializes filter edits.
 */
package it.bravetro.app.model.repository

import io.reactivex.Single
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.constants.Flags
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.CacheProvider
import it.bravetro.app.model.local.helper.CacheHelper
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletListProductsResponse
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.service.remote.RemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeafletRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfig: RemoteConfig,
    private val cacheRepository: CacheRepository,
    private val personalizedProductsRepository: PersonalizedProductsRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val cacheProvider: CacheProvider,
    private val networkProvider: NetworkProvider,
) {
    /**
     * Serializes both detail loaders, so a caller that waits here finds the response already
     * stored and does not load it a second time.
     */
    private val leafletMutex = Mutex()
    private val categoriesMutex = Mutex()

    /**
     * Null means nothing is loaded yet. Once this is set, both loaders return it for any leafletId
     * until flush resets it.
     */
    private val _responseFlow: MutableStateFlow<LeafletDetailResponse?> = MutableStateFlow(null)
    val responseFlow = _responseFlow.asStateFlow()

    /**
     * Keyed by uuid, this holds top-level products and their nested aggregatedProducts.
     * updateMapFlow fills it.
     */
    private val _productsMapFlow: MutableStateFlow<HashMap<String, Product>> =
        MutableStateFlow(hashMapOf())
    private val productsMapFlow = _productsMapFlow.asStateFlow()

    private val mCategoriesFiltersFlow: MutableStateFlow<HashSet<String>> = MutableStateFlow(hashSetOf())
    val categoriesFiltersFlow = mCategoriesFiltersFlow.asStateFlow()

    /**
     * Stays null until the first setCategoriesOrderSuspend call, and later calls leave it
     * unchanged.
     */
    private val _categoriesOrderFlow: MutableStateFlow<Map<String, Int>?> = MutableStateFlow(null)
    private val categoriesOrderFlow = _categoriesOrderFlow.asStateFlow()

    val leafletConfigFlow = cacheRepository.leafletConfigFlow

    val configCategoryTranscodingFlow = cacheRepository.configCategoryTranscodingFlow

    /**
     * Sets every state flow back to its initial value, so the next detail call loads again.
     */
    fun flush() {
        _responseFlow.value = null
        _productsMapFlow.value = hashMapOf()
        mCategoriesFiltersFlow.value = hashSetOf()
        _categoriesOrderFlow.value = null
    }

    /**
     * Runs the Rx call on the injected IO dispatcher.
     */
    suspend fun getLeafletListSuspend(anacanId: String) = withContext(dispatcher) {
        networkProvider.performDoLeafletListGet(anacanId).await()
    }

    suspend fun getLeafletListSpecializedDepartmentSuspend(page: String) =
        networkProvider.performGetLeafletListSpecializedDepartmentSuspend(page)

    suspend fun getLeafletDetailSuspend(leafletId: String, anacanId: String?) =
        leafletMutex.withLock {
            // If loading or mapping fails, getOrNull gives null and the caller gets an empty
            // LeafletDetailResponse. That empty value is not emitted, so a later call tries again.
            responseFlow.first() ?: (kotlin.runCatching {
                // orZero gives a TTL of 0 when remote config has no flyer interval.
                val cacheTtl = remoteConfig.get().flyer?.cacheTimeInterval.orZero()

                val networkSingle = networkProvider.performDoLeafletProductsPost(leafletId, anacanId)
                // A null anacanId is turned into an empty string for the key.
                val key = CacheHelper.createKey(leafletId, anacanId ?: "")
                // Cached response first; on cache miss the network response is saved to cache
                val cacheSingle = if (Flags.LEAFLET_CACHE_DISABLED)
                    networkSingle
                else
                    Single.create<LeafletListProductsResponse> { emitter ->
                        try {
                            // Any exception thrown by loadSync becomes an error, and
                            // onErrorResumeNext answers that error with the network call.
                            val response = cacheProvider.loadSync(
                                CACHE_CATEGORY,
                                key,
                                cacheTtl,
                                LeafletListProductsResponse::class.java
                            )
                            // Checking isDisposed first avoids signalling a subscriber that has
                            // already gone.
                            if (!emitter.isDisposed) emitter.onSuccess(response)
                        } catch (e: Exception) {
                            if (!emitter.isDisposed) emitter.onError(e)
                        }
                    }.onErrorResumeNext {
                        // The response is passed on only after the save completes. If the save
                        // fails, the whole load fails and the caller gets the empty default.
                        networkSingle.flatMap { response ->
                            cacheProvider.save(
                                CACHE_CATEGORY,
                                key,
                                response
                            ).toSingle { response }
                        }
                    }
                // Suspends until the Single succeeds, or rethrows its error into runCatching.
                cacheSingle.await()
            }.mapCatching { leafletListProductsResponse ->
                leafletListProductsResponse.leaflets?.firstOrNull()?.updateMapFlow()
            }.getOrNull()?.also { _responseFlow.emit(it) } ?: LeafletDetailResponse())
        }

    /**
     * Follows the same path as getLeafletDetailSuspend, but with a fixed cache key. Both methods
     * share responseFlow, so whichever one loads first supplies the result for both.
     */
    suspend fun getLeafletLowFixedDetailSuspend() = leafletMutex.withLock {
        responseFlow.first() ?: (kotlin.runCatching {
            val cacheTtl = remoteConfig.get().flyer?.cacheTimeInterval.orZero()

            val networkSingle = networkProvider.performDoLeafletLowFixedProductsPost()
            val key = CACHE_KEY_LEAFLET_LOW_AND_FIXED
            // Cached response first; on cache miss the network response is saved to cache
            val cacheSingle = if (Flags.LEAFLET_CACHE_DISABLED)
                networkSingle
            else
                Single.create<LeafletListProductsResponse> { emitter ->
                    try {
                        val response = cacheProvider.loadSync(
                            CACHE_CATEGORY,
                            key,
                            cacheTtl,
                            LeafletListProductsResponse::class.java
                        )
                        if (!emitter.isDisposed) emitter.onSuccess(response)
                    } catch (e: Exception) {
                        if (!emitter.isDisposed) emitter.onError(e)
                    }
                }.onErrorResumeNext {
                    networkSingle.flatMap { response ->
                        cacheProvider.save(
                            CACHE_CATEGORY,
                            key,
                            response
                        ).toSingle { response }
                    }
                }
            cacheSingle.await()
        }.mapCatching { leafletListProductsResponse ->
            leafletListProductsResponse.leaflets?.firstOrNull()?.updateMapFlow()
        }.getOrNull()?.also { _responseFlow.emit(it) } ?: LeafletDetailResponse())
    }

    /**
     * Products missing from the map are looked up by uuid among the personalized products. The
     * result is null if neither source has the product.
     */
    suspend fun getProductFromIdSuspend(id: String) =
        productsMapFlow.first().getOrElse(id) {
            personalizedProductsRepository.getPersonalizedProductsSuspend().find { product -> product.uuid == id }
        }

    suspend fun getLeafletConfigSuspend() =
        cacheRepository.getLeafletConfigSuspend()

    suspend fun getConfigCategoryTranscodingSuspend() =
        cacheRepository.getConfigCategoryTranscodingSuspend()

    suspend fun getLeafletTutorialSuspend() =
        networkProvider.performLeafletTutorialGet().await()

    /**
     * The !! throws if the user result has no data. The preference defaults to true, so this
     * returns true until setLeafletFirstAccessSuspend stores false under the same key. For
     * example, userId 42 gives a key ending in _42.
     */
    suspend fun isLeafletFirstAccessSuspend(): Boolean {
        val user = userRepository.getUserResultSuspend().data!!
        val isFirstAccess =
            KeyPreferences.prefs.getBoolean("pref_leaflet_tutorial_viewed_boolean_p1_user_id_%s".format(user.userId), true)
        return isFirstAccess.get()
    }

    suspend fun setLeafletFirstAccessSuspend() {
        // Formats the same per-user key as isLeafletFirstAccessSuspend, so the false written here
        // is what that method reads.
        val user = userRepository.getUserResultSuspend().data!!
        val isFirstAccess =
            KeyPreferences.prefs.getBoolean("pref_leaflet_tutorial_viewed_boolean_p1_user_id_%s".format(user.userId))
        return isFirstAccess.set(false)
    }

    /**
     * Drops products without an EAN code and collects the rest into a set, which removes duplicate
     * codes.
     */
    suspend fun getPersonalizedProductsEanCodesSuspend(
        leafletId: String,
        anacanId: String,
    ) = personalizedProductsRepository.getPersonalizedProductsSuspend(anacanId, leafletId).mapNotNull {
        it.eanCode
    }.let { HashSet(it) }

    /**
     * Walks the products breadth-first. For example, A and B, where A aggregates C, produce map
     * entries A, B and C. A later product with the same uuid overwrites an earlier one.
     */
    private fun LeafletDetailResponse.updateMapFlow(): LeafletDetailResponse {
        // When the list is null or empty, the map is not touched and the previous product map
        // stays.
        if (products.isNullOrEmpty().not()) {
            val hashMap = hashMapOf<String, Product>()
            val queue = LinkedList<Product>(products!!)
            do {
                val product = queue.poll()
                hashMap[product.uuid] = product
                product.aggregatedProducts?.let {
                    queue.addAll(it)
                }
            } while (queue.isNotEmpty())
            // tryEmit on a MutableStateFlow does not suspend, so it can be called from this
            // non-suspending function.
            _productsMapFlow.tryEmit(hashMap)
        }
        return this
    }

    suspend fun clearCategoriesFilters() =
        categoriesMutex.withLock {
            // Replaces the filter set with a new empty set while holding the same lock used by add
            // and remove.
            mCategoriesFiltersFlow.emit(hashSetOf())
        }

    /**
     * plus builds a new set, so collectors see a new value. Adding an id that is already present
     * gives an equal set, and StateFlow does not re-emit equal values.
     */
    suspend fun addCategoryFilter(filterId: String) =
        categoriesMutex.withLock {
            mCategoriesFiltersFlow.update { categoriesFilters ->
                categoriesFilters.plus(filterId).let { HashSet(it) }
            }
        }

    /**
     * Removing an id that is not in the set gives an equal set, so collectors receive nothing new.
     */
    suspend fun removeCategoryFilter(filterId: String) =
        categoriesMutex.withLock {
            mCategoriesFiltersFlow.update { categoriesFilters ->
                categoriesFilters.minus(filterId).let { HashSet(it) }
            }
        }

    /**
     * Only the first order is kept. flush is the only way to accept a new one.
     */
    suspend fun setCategoriesOrderSuspend(categoriesOrder: Map<String, Int>) {
        if (getCategoriesOrderSuspend() != null) return
        _categoriesOrderFlow.emit(categoriesOrder)
    }

    suspend fun getCategoriesOrderSuspend() =
        categoriesOrderFlow.first()

    companion object {
        // Both loaders store their responses under this cache category.
        private const val CACHE_CATEGORY = "cache_category_leaflet"
        private const val CACHE_KEY_LEAFLET_LOW_AND_FIXED = "low_fixed"
    }
}
