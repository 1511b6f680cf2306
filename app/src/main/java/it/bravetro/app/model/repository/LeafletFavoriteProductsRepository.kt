package it.bravetro.app.model.repository

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsDelete
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsPost
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsRetrievePost
import it.bravetro.app.model.remote.data.LeafletSearchProductsV2Bundle
import it.bravetro.app.model.remote.data.LeafletSearchProductsV2Post
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Class used as a DataSource for the [LeafletFavoriteProductsPost], [LeafletFavoriteProductsDelete] and
 * [LeafletFavoriteProductsRetrievePost].
 * Provides an accessible [Flow] for the favorite products for a certain [anacanId].
 * > NB: using a [MutableStateFlow], [favoriteProductsMutex] is used to preserve the integrity of data when updating single
 * values.
 */
class LeafletFavoriteProductsRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    @DispatcherIo
    private val dispatcher: CoroutineDispatcher,
) : IFlushableRepository {

    companion object {
        const val DSL_ERR_91_CODE = "DSL_ERR91"
        const val RESULT_OK = "OK"
        const val REGEX_LEAFLET_ID = "[^a-zA-Z0-9]"
    }

    /**
     * Serializes refreshes, so concurrent first reads for the same anacanId wait for one request
     * and then find the stored value.
     */
    private val favoriteProductsMutex = Mutex()
    /**
     * Keeps the cache check and the following search together, so two callers do not both search
     * for the same missing products.
     */
    private val productsDetailMutex = Mutex()

    private val _favoriteProductsFlow =
        MutableStateFlow<Map<String, HashSet<LeafletFavoriteProductLSFInfo>>>(hashMapOf())
    internal val favoriteProductsFlow: StateFlow<Map<String, HashSet<LeafletFavoriteProductLSFInfo>>> =
        _favoriteProductsFlow.asStateFlow()

    private val _productsDetailFlow = MutableStateFlow(listOf<Product>())
    private val productsDetailFlow: StateFlow<List<Product>> = _productsDetailFlow.asStateFlow()

    override val flush: suspend () -> Unit = {
        _favoriteProductsFlow.value = hashMapOf()
        _productsDetailFlow.value = listOf()
    }

    /**
     * It provides a [Flow] for [leafletId] of favorite [HashSet] of [LeafletFavoriteProductLSFInfo] for the given [anacanId].
     * If [leafletId] is defined, it provides a [Flow] for the [HashSet] of [LeafletFavoriteProductLSFInfo]
     * for given [anacanId] and [leafletId].
     *
     * ## process:
     * * The mapping of the flow based on user session ensures that every time the user changes the flow gets all values and not just updated ones
     * * When value is `null` then the flow makes a refresh of the data
     * @param anacanId the userId from the FDC profile
     * @param leafletId the current flyer leafletId
     *
     * @return [Flow] is a subscription for the favourite product in the flyer
     */
    fun favoriteProductsFlow(
        anacanId: String,
        leafletId: String? = null,
    ): Flow<HashSet<LeafletFavoriteProductLSFInfo>> =
        favoriteProductsFlow
            .manageSessionFlow(userRepository.getUserResultFlow()) { it[anacanId] ?: refreshFavoriteProducts(anacanId, false) }
            .filterNotNull()
            .map {
                // Normalizes the id before comparing it to idFlyer: "%20" is removed first, then
                // every character that is not an ASCII letter or digit, so "ab%20c-1" becomes
                // "abc1". A null leafletId keeps every item for the user.
                val finalLeafletId = leafletId?.replace("%20", "")?.replace(Regex(REGEX_LEAFLET_ID), "")
                it.filter { lsf -> finalLeafletId == null || lsf.idFlyer == finalLeafletId }.toHashSet()
            }
            .distinctUntilChanged()
            .flowOn(dispatcher)

    /**
     * It resets all values of [_favoriteProductsFlow] and [_productsDetailFlow]. Use only if you need to delete all infos.
     * Otherwise use the [resetFavoriteProductsWithAnacan] version.
     */
    suspend fun resetFavoriteProducts() {
        // This clears the data of every anacanId, not only the current user's.
        flush()
    }

    /**
     * Returns the values of [productsDetailFlow] by searching for the [Product] with [uuid].
     * Unlike [getProductFromProductsDetailSuspend], it doesn't lock [productsDetailMutex].
     */
    suspend fun getProductFromProductsDetailWithIdSuspend(uuid: String): Product? {
        // StateFlow.first() returns the current value at once. The list may change right after
        // this read because no lock is held.
        val value = productsDetailFlow.first()
        return value.firstOrNull { it.uuid == uuid }
    }

    /**
     * Main method that all should use to query a [List] of [Product] based on something in [LeafletFavoriteProductsRetrievePost].
     */
    suspend fun getProductFromProductsDetailSuspend(lsfInfoList: HashSet<LeafletFavoriteProductLSFInfo>): List<Product> =
        productsDetailMutex.withLock {
            val lsfIds = lsfInfoList.map { it.lsfId }
            val value = productsDetailFlow.first()
            val missing = lsfInfoList.filter { info -> value.none { product -> (product.eanCode == info.lsfId) || (product.variantCode == info.lsfId) } }
            // A network search runs only for the requested lsfIds that no cached product matches by
            // eanCode or variantCode. If every one matches, only the cached matches are returned.
            return if (missing.isEmpty()) {
                value.filter { product -> lsfIds.any { (product.eanCode == it) || (product.variantCode == it) } }
            } else {
                searchProductsSuspend(missing.toHashSet()).filter { product -> lsfIds.any { (product.eanCode == it) || (product.variantCode == it) } }
            }
        }

    /**
     * Method to update products in [_productsDetailFlow].
     * We've used [MutableStateFlow] for the advantage that it can be updated atomically by using properties [MutableStateFlow.value] and method
     * [MutableStateFlow.compareAndSet].
     * Searching for the products happens for all the lsf products.
     */
    private suspend fun searchProductsSuspend(lsfInfoList: HashSet<LeafletFavoriteProductLSFInfo>): List<Product> {
        // An empty input or a response without products leaves the cache untouched and returns it
        // as it is.
        val newDetailProducts =
            searchProductsV2Suspend(lsfInfoList.toList()) ?: return _productsDetailFlow.value

        var distinctValues: List<Product>
        // Compare-and-set loop: if another writer changes the list between the read and the set,
        // the merge is redone on the new value, so no concurrent addition is lost.
        do {
            val oldValue = _productsDetailFlow.value
            val newValue = oldValue + newDetailProducts
            val productEquality = { product: Product -> Pair(product.eanCode, product.variantCode) }
            // distinctBy keeps the first occurrence, so an already cached product wins over a
            // freshly fetched one with the same (eanCode, variantCode) pair.
            distinctValues = newValue.distinctBy(productEquality)
            val isUpdated = _productsDetailFlow.compareAndSet(oldValue, distinctValues)
        } while (!isUpdated)

        return distinctValues
    }

    /**
     * It resets favorite [anacanId] in the [_favoriteProductsFlow].
     */
    fun resetFavoriteProductsWithAnacan(anacanId: String) {
        // Removing an anacanId that is not present still succeeds and leaves the map content
        // unchanged.
        do {
            val oldMap = _favoriteProductsFlow.value
            val newMap = oldMap.toMutableMap().apply { remove(anacanId) }
            val isUpdated = _favoriteProductsFlow.compareAndSet(oldMap, newMap)
        } while (!isUpdated)
    }

    //region REPOSITORY FUNCTIONS

    //region Post/Delete/Refresh

    /**
     * Performs [LeafletFavoriteProductsPost] API Call and then, if successful, refreshes favorite products flow.
     * [HashSet] of [LeafletFavoriteProductLSFInfo] is returned.
     * If any result item has [DSL_ERR_91_CODE], [LeafletFavoritePostException.FavoriteNotAddedError91Exception] is thrown.
     */
    suspend fun postFavoriteProductsSuspend(
        products: List<LeafletFavoriteProductLSFInfo>,
        anacanId: String,
    ): HashSet<LeafletFavoriteProductLSFInfo> {
        val request = LeafletFavoriteProductsPost.Request(products)
        val response = runCatching { networkProvider.performLeafletFavoriteProductsPostSuspend(request) }
        // A throw inside onSuccess is not captured by the Result. It leaves this method directly,
        // so no refresh happens when any item reports DSL_ERR_91_CODE.
        response.onSuccess {
            it.result?.forEach { item ->
                if (item.risultato == DSL_ERR_91_CODE) throw LeafletFavoritePostException.FavoriteNotAddedError91Exception
            }
        }
        return response.manageLeafletFavoriteProductsRefresh(anacanId)
    }

    /**
     * Performs [LeafletFavoriteProductsDelete] API Call and then, if successful, refreshes favorite products flow.
     * [HashSet] of [LeafletFavoriteProductLSFInfo] is returned.
     */
    suspend fun deleteFavoriteProductsSuspend(
        products: List<LeafletFavoriteProductLSFInfo>,
        anacanId: String,
    ): HashSet<LeafletFavoriteProductLSFInfo> {
        val request = LeafletFavoriteProductsDelete.Request(products)
        val response = runCatching { networkProvider.performLeafletFavoriteProductsDeleteSuspend(request) }
        return response.manageLeafletFavoriteProductsRefresh(anacanId)
    }

    /**
     * @param anacanId the userId that is from the `FDC` profile
     * @param leafletId is the id of the current flyer
     *
     * @return [HashSet] of [LeafletFavoriteProductLSFInfo], which is the response of the list of products add to favorite for the current flyer
     */
    suspend fun getFavoriteProductsFromAnacanIdSuspend(anacanId: String, leafletId: String? = null): HashSet<LeafletFavoriteProductLSFInfo> =
        favoriteProductsFlow(anacanId, leafletId)
            .catch { emit(hashSetOf()) }
            .first()

    /**
     * Performs [LeafletSearchProductsV2Post] if [productsList] isn't empty.
     *
     * @param productsList [List] of [LeafletFavoriteProductLSFInfo] of products to search.
     */
    private suspend fun searchProductsV2Suspend(productsList: List<LeafletFavoriteProductLSFInfo>): List<Product>? {
        // Returning null for an empty list avoids sending a request with no bundles.
        if (productsList.isEmpty()) return null
        val bundles = productsList.map { LeafletSearchProductsV2Bundle(it.idFlyer, it.lsfId) }
        val request = LeafletSearchProductsV2Post.Request(bundles)
        return networkProvider.performLeafletSearchProductsV2PostSuspend(request).products
    }

    /**
     * If the [Result] is successful, forces a refresh of the favorite products for [anacanId] via [refreshFavoriteProducts],
     * which only refreshes the [anacanId] value in the [Map], the others are just copied. See [MutableStateFlow] documentation.
     * Failures are logged and rethrown.
     */
    private suspend fun <T> Result<T>.manageLeafletFavoriteProductsRefresh(anacanId: String): HashSet<LeafletFavoriteProductLSFInfo> {
        // The cast is used only on the failure branch, where the Result holds just the exception,
        // so getOrThrow rethrows it and never returns a value.
        @Suppress("UNCHECKED_CAST")
        val result = when {
            // A failing refresh is wrapped as well, so it is logged and rethrown like a failing
            // request.
            this.isSuccess -> runCatching { refreshFavoriteProducts(anacanId, force = true) }
            else -> this as Result<HashSet<LeafletFavoriteProductLSFInfo>>
        }
        result.onFailure {
            LogInstrumentation.e("LeafletFavProductsRepo", "Couldn't update. Cause: ${it.message}")
        }
        return result.getOrThrow()
    }

    /**
     * Refreshes the favorite products for [anacanId], unless [force] is false and a value is already stored.
     */
    internal suspend fun refreshFavoriteProducts(
        anacanId: String,
        force: Boolean,
    ): HashSet<LeafletFavoriteProductLSFInfo> =
        favoriteProductsMutex.withLock {
            // refresh only if value is null or force is true
            if (!force) {
                // Without force, a stored entry is returned even when it is an empty set. Only a
                // missing key leads to a fetch.
                favoriteProductsFlow.first()[anacanId]?.also { return@withLock it }
            }

            //then refresh the data, when the user is `guest` we simply return an empty set
            if (userRepository.isUserGuestSuspend()) return@withLock hashSetOf()

            //Otherwise we call the endpoint to retrieve favourite leaflets
            val request = LeafletFavoriteProductsRetrievePost.Request(anacanId)
            // If this call throws, the exception leaves withLock, the lock is released and the map
            // is not changed.
            val lsfInfoList = networkProvider.performLeafletFavoriteProductsRetrieveSuspend(request).items

            var newMap: MutableMap<String, HashSet<LeafletFavoriteProductLSFInfo>>
            do {
                val oldMap = _favoriteProductsFlow.value
                // A null items list is stored as an empty set, so later non-forced reads hit the
                // cache instead of the network.
                newMap = oldMap.toMutableMap().apply { put(anacanId, lsfInfoList?.toHashSet() ?: hashSetOf()) }
                val isUpdated = _favoriteProductsFlow.compareAndSet(oldMap, newMap)
            } while (!isUpdated)

            // Returns a copy, so a caller that mutates the set cannot change the stored one.
            return@withLock newMap[anacanId]?.toHashSet() ?: hashSetOf()
        }

    /**
     * If [anacanId] isn't in [_favoriteProductsFlow] this method returns an empty [HashSet].
     */
    private fun getDefaultValue(anacanId: String): HashSet<LeafletFavoriteProductLSFInfo> =
        _favoriteProductsFlow.value[anacanId] ?: hashSetOf()
    //endregion

    //endregion
}
