/*
 * Caches several remote configuration payloads, each under its own cache id, choosing per payload
 * between a network call and a JSON copy in the data store, based on the stored download time and
 * the remote config publication date. Each payload has a cold flow that loads it once and persists
 * remote results with a fresh timestamp. fetchSuspend collects all of these flows together under a
 * mutex and records whether they all came from remote. The application-scope state flows built on
 * the same cold flows start only after fetchSuspend succeeds, because CacheStrategy drives their
 * sharing, so the public getters suspend until that point.
 */
package it.bravetro.app.model.repository

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.LabelsResponse
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.ProductBrandResponse
import it.bravetro.app.model.remote.data.ProductCategoriesGetResponse
import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class CacheRepository @Inject constructor(
    private val remoteConfig: RemoteConfig,
    internal val bravetroDataStore: BravetroDataStore,
    internal val networkProvider: NetworkProvider,
    @DispatcherIo internal val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    /**
     * Outcome of the first successful fetchSuspend. It is null until one succeeds, then true when
     * every non-skipped payload came from remote and false otherwise; once set, later calls return
     * it without fetching again.
     */
    private var fetched: Boolean? = null
    /**
     * Sharing policy for every state flow below; it stays idle until fetchSuspend calls start().
     */
    private val retryStrategy = CacheStrategy()

    //INTERNAL FLOWS
    private val _labelsFlow = internalFlow(
        cacheId = ID_CACHE_LABELS_DICTIONARY,
        remoteCall = networkProvider::performLabelsGetSuspend,
    )
    private val _errorLabelsFlow = internalFlow(
        cacheId = ID_CACHE_ERROR_LABELS_DICTIONARY,
        remoteCall = networkProvider::performErrorLabelsGetSuspend,
    )
    private val _leafletConfigFlow = internalFlow(
        cacheId = ID_CACHE_LEAFLET_CONFIG,
        remoteCall = networkProvider::performLeafletConfigGetSuspend,
    )
    private val _productBrandsFlow = internalFlow(
        cacheId = ID_CACHE_PRODUCT_BRANDS,
        remoteCall = networkProvider::performProductBrandsGetSuspend,
    )
    private val _storeLocatorFilterFlow = internalFlow(
        cacheId = ID_CACHE_STORE_LOCATOR_FILTER,
        remoteCall = networkProvider::performStoreLocatorFilterGetSuspend,
    )
    private val _miPremioConfigFlow = internalFlow(
        cacheId = ID_CACHE_MI_PREMIO_CONFIG,
        remoteCall = networkProvider::performMiPremioConfigGetSuspend,
    )
    private val _configCategoryTranscodingFlow = internalFlow(
        cacheId = ID_CACHE_CONFIG_CATEGORY_TRANSCODING,
        remoteCall = networkProvider::performConfigCategoryTranscodingSuspend,
    )
    private val _productsFilterFlow = internalFlow(
        cacheId = ID_CACHE_PRODUCTS_FILTER,
        remoteCall = networkProvider::performProductFilterGetSuspend,
    )
    private val _productCategoriesFlow = internalFlow(
        cacheId = ID_CACHE_PRODUCT_CATEGORIES,
        remoteCall = networkProvider::performProductCategoriesGetSuspend,
    )

    // Reloads the dressing whenever the remote config changes
    private val _dressingFlow: Flow<CachedModelWrapper<DressingGet.Response>> = remoteConfig.flow.flatMapLatest {
        // Each new remote config value cancels any dressing load still running and starts a fresh
        // one, which checks the cache again.
        internalFlow(
            cacheId = ID_CACHE_DRESSING,
            remoteCall = networkProvider::performGetDressingSuspend,
        )
    }

    //GLOBAL STATE FLOWS
    private val labelsStateFlow = _labelsFlow.stateInApplicationScope(ID_CACHE_LABELS_DICTIONARY)
    /**
     * Like the labels one above, each state flow starts as Uninitialized and collects its cold
     * flow only after retryStrategy has received START; a later STOP resets it to Uninitialized.
     */
    private val errorLabelsStateFlow = _errorLabelsFlow.stateInApplicationScope(ID_CACHE_ERROR_LABELS_DICTIONARY)
    private val leafletConfigStateFlow = _leafletConfigFlow.stateInApplicationScope(ID_CACHE_LEAFLET_CONFIG)
    private val productBrandsStateFlow = _productBrandsFlow.stateInApplicationScope(ID_CACHE_PRODUCT_BRANDS)
    private val storeLocatorFilterStateFlow = _storeLocatorFilterFlow.stateInApplicationScope(ID_CACHE_STORE_LOCATOR_FILTER)
    private val miPremioConfigStateFlow = _miPremioConfigFlow.stateInApplicationScope(ID_CACHE_MI_PREMIO_CONFIG)
    private val configCategoryTranscodingStateFlow = _configCategoryTranscodingFlow.stateInApplicationScope(ID_CACHE_CONFIG_CATEGORY_TRANSCODING)
    private val productsFilterStateFlow = _productsFilterFlow.stateInApplicationScope(ID_CACHE_PRODUCTS_FILTER)
    private val productCategoriesStateFlow = _productCategoriesFlow.stateInApplicationScope(ID_CACHE_PRODUCT_CATEGORIES)
    private val dressingStateFlow = _dressingFlow.stateInApplicationScope(ID_CACHE_DRESSING)

    //EXPOSED SUCCESS FLOWS
    val labelsFlow = labelsStateFlow.filterSuccessData()
    /**
     * Exposed flows drop Uninitialized, Error and Skip values and unwrap the data, so subscribers
     * see only loaded payloads.
     */
    val errorLabelsFlow = errorLabelsStateFlow.filterSuccessData()
    val leafletConfigFlow = leafletConfigStateFlow.filterSuccessData()
    val productBrandsFlow = productBrandsStateFlow.filterSuccessData()
    val storeLocatorFilterFlow = storeLocatorFilterStateFlow.filterSuccessData()
    val miPremioConfigFlow = miPremioConfigStateFlow.filterSuccessData()
    val configCategoryTranscodingFlow = configCategoryTranscodingStateFlow.filterSuccessData()
    val productsFilterFlow = productsFilterStateFlow.filterSuccessData()
    val productCategoriesFlow = productCategoriesStateFlow.filterSuccessData()
    /**
     * Dressing is exposed with a nullable type, but still only Success values pass through.
     */
    val dressingFlow = dressingStateFlow.filterSuccessDataOrNull()

    /**
     * Serializes fetchSuspend, so concurrent callers wait and then reuse the stored outcome
     * instead of fetching twice.
     */
    private val mutex = Mutex()

    /**
     * Placed after every property because the launched coroutine reaches the flows and the mutex,
     * and properties initialize in declaration order.
     */
    init {
        // Warm up every cache as soon as the repository is created
        applicationScope.launch {
            // Failures are swallowed here; fetched stays null, so a later fetchSuspend call tries
            // again.
            runCatching { fetchSuspend() }
        }
    }

    /**
     * Runs on the IO dispatcher and throws the cause of the first Error if any payload failed to
     * load.
     */
    suspend fun fetchSuspend(): Boolean = withContext(dispatcher) {
        mutex.withLock {
            // A stored outcome short-circuits the whole fetch, so after the first success this
            // method reloads nothing.
            fetched?.let { return@withLock it }
            runCatching {
                // These collections are separate from the state flows, so loading here does not by
                // itself fill labelsFlow and the other exposed flows.
                val wrappers = internalFetchSuspend()
                (wrappers.firstOrNull { it is CachedModelWrapper.Error } as? CachedModelWrapper.Error)
                    ?.let { throw it.error }
                // Example: nine Remote and one DataStore gives false; nine Remote and one Skip
                // gives true, because Skip entries are left out before the check.
                wrappers
                    .filter { it !is CachedModelWrapper.Skip }
                    .all { it is CachedModelWrapper.Success.Remote }
            }.onSuccess {
                fetched = it
                // Starting the shared flows collects each cold flow again. Because a remote load
                // just stored a timestamp newer than the publication date, that second pass
                // normally reads the data store, unless the publication date is zero.
                retryStrategy.start()
            }.onFailure { _ ->
                retryStrategy.stop()
            }.getOrThrow()
        }
    }

    /**
     * Provides the labels dictionary from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getLabelsDictionarySuspend(): LabelsResponse = labelsFlow.first()

    /**
     * Provides the error labels dictionary from cache or fetches it
     * from remote if not yet cached. Offers only the first result
     */
    suspend fun getErrorLabelsDictionarySuspend(): LabelsResponse = errorLabelsFlow.first()

    /**
     * Provides leaflet configurations from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getLeafletConfigSuspend(): LeafletConfigResponse = leafletConfigFlow.first()

    /**
     * Provides product brands response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getProductBrandsSuspend(): ProductBrandResponse = productBrandsFlow.first()

    /**
     * Provides store locator filter response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getStoreLocatorFilterSuspend(): StoreLocatorFilterResponse = storeLocatorFilterFlow.first()

    /**
     * Provides "Mi Premio" response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getMiPremioConfigSuspend(): MiPremioConfigResponse = miPremioConfigFlow.first()

    /**
     * Provides config category transcoding response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getConfigCategoryTranscodingSuspend(): ConfigCategoryTranscodingResponse = configCategoryTranscodingFlow.first()

    /**
     * Provides products filter response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getProductsFilterSuspend(): ProductsFilterGetResponse = productsFilterFlow.first()

    /**
     * Provides products categories response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getProductCategoriesSuspend(): ProductCategoriesGetResponse = productCategoriesFlow.first()

    /**
     * Provides dressing response from cache or fetches it from remote
     * if not yet cached. Offers only the first result
     */
    suspend fun getDressingSuspend(): DressingGet.Response? = dressingFlow.first()

    /**
     * Removes every persisted cached model and its download timestamp,
     * so that the next fetch goes to remote
     */
    suspend fun flushSuspend() {
        // With the timestamp gone, shouldRefreshSuspend reads it as zero, so the next load of each
        // id calls remote.
        ALL_CACHES_IDS.forEach { cacheId ->
            bravetroDataStore.removeJsonObjectSuspend(cacheId)
            // The key format must match the one used in shouldRefreshSuspend and
            // updateDownloadTimeSuspend, or the timestamps survive the flush.
            bravetroDataStore.removeLongSuspend("remote_config_download_timestamp_cache_id_%s".format(cacheId))
        }
    }

    /**
     * Loads every payload once and returns the ten wrappers in the order of the array below,
     * logging where each came from.
     */
    private suspend fun internalFetchSuspend(): Array<out CachedModelWrapper<*>> {
        val flows = arrayOf<Flow<CachedModelWrapper<*>>>(
            _labelsFlow,
            _errorLabelsFlow,
            _leafletConfigFlow,
            _productBrandsFlow,
            _storeLocatorFilterFlow,
            _miPremioConfigFlow,
            _configCategoryTranscodingFlow,
            _productsFilterFlow,
            _productCategoriesFlow,
            _dressingFlow,
        )

        // combine emits only after every flow has emitted, so first() waits for all ten. That
        // includes the dressing flow, which emits nothing until remote config has produced a
        // value.
        return combine(*flows) { it }
            .first()
            .onEach { it.log() }
    }

    /**
     * Builds the cold flow for one cache id. Each collection chooses between remote and the data
     * store, persists remote results with a new download time, and emits one wrapper, turning a
     * failure into Error or, with skipIfError, into Skip. T is reified so Jackson can read the
     * stored JSON back into the payload type.
     */
    @Suppress("SameParameterValue")
    private inline fun <reified T> internalFlow(
        cacheId: String,
        crossinline remoteCall: suspend () -> T,
        skipIfError: Boolean = false,
    ): Flow<CachedModelWrapper<T>> {
        return flow<CachedModelWrapper.Success<T>> {
            val success = if (shouldRefreshSuspend(cacheId)) {
                remoteCall().fromRemote(cacheId)
            } else {
                // A missing entry gives null here and, like an unreadable one, ends in the remote
                // call below.
                bravetroDataStore.stringFlow(cacheId)
                    .map { json -> json?.let { JsonMapperManager.MAPPER.readValue(it, T::class.java) } }
                    //a stored model that can't be read anymore falls back to remote
                    .catch { emit(null) }
                    .first()
                    ?.fromDataStore(cacheId)
                    ?: remoteCall().fromRemote(cacheId)
            }
            emit(success)
        }.onEach { success ->
            if (success !is CachedModelWrapper.Success.Remote) return@onEach
            // A serialization failure is only logged and the payload is still emitted; the
            // download time below is written in either case.
            runCatching {
                JsonMapperManager.MAPPER.writeValueAsString(success.data)
            }.onSuccess {
                bravetroDataStore.updateStringSuspend(cacheId, it)
            }.onFailure {
                Timber.d(it)
            }
            // Stamped only after a remote load, so data served from the store keeps its original
            // download time.
            updateDownloadTimeSuspend(cacheId, System.currentTimeMillis())
        }.toResult()
            .map { result ->
                val wrapper: CachedModelWrapper<T> = result.getOrElse { error ->
                    if (skipIfError) {
                        // fetchSuspend leaves Skip entries out of its result, while an Error entry
                        // makes it throw.
                        CachedModelWrapper.Skip(cacheId)
                    } else {
                        CachedModelWrapper.Error(cacheId, error)
                    }
                }
                wrapper
            }
            .flowOn(dispatcher)
    }

    /**
     * Example: downloaded 1000, published 2000, now 3000 refreshes; now 1500 does not, because the
     * publication still lies ahead; downloaded 2500 does not either. A missing timestamp or a zero
     * publication date always forces a refresh.
     */
    internal suspend fun shouldRefreshSuspend(cacheId: String): Boolean {
        val downloadedTime = bravetroDataStore
            .getLongSuspend("remote_config_download_timestamp_cache_id_%s".format(cacheId))
            .orZero()
        val publicationDate = remoteConfig.get().publicationDate.orZero()
        val currentTime = System.currentTimeMillis()
        val refresh = downloadedTime == 0L || publicationDate == 0L || (downloadedTime < publicationDate && currentTime > publicationDate)
        LogInstrumentation.d(
            "CacheRepository",
            listOf(
                "cacheId:" to cacheId,
                "downloadedTime:" to downloadedTime,
                "publicationDate:" to publicationDate,
                "currentTime:" to currentTime,
                "refresh:" to refresh
            ).joinToString("\n") { (key, value) -> String.format("%-20s %s", key, value) }
        )
        return refresh
    }

    /**
     * Uses the same key format as shouldRefreshSuspend and flushSuspend.
     */
    internal suspend fun updateDownloadTimeSuspend(cacheId: String, currentTime: Long) {
        bravetroDataStore.updateLongSuspend("remote_config_download_timestamp_cache_id_%s".format(cacheId), currentTime)
    }

    /**
     * Subscribers see the initial Uninitialized value before START and again after
     * STOP_AND_RESET_REPLAY_CACHE.
     */
    private fun <T> Flow<CachedModelWrapper<T>>.stateInApplicationScope(
        cacheId: String,
    ): StateFlow<CachedModelWrapper<T>> = stateIn(
        scope = applicationScope,
        started = retryStrategy,
        initialValue = CachedModelWrapper.Uninitialized(cacheId)
    )

    internal fun <T> T.fromRemote(cacheId: String): CachedModelWrapper.Success.Remote<T> {
        return CachedModelWrapper.Success.Remote(
            cacheId = cacheId,
            data = this,
        )
    }

    internal fun <T> T.fromDataStore(cacheId: String): CachedModelWrapper.Success.DataStore<T> {
        return CachedModelWrapper.Success.DataStore(
            cacheId = cacheId,
            data = this,
        )
    }

    /**
     * JvmName keeps this overload from clashing with the extension above, which compiles to the
     * same JVM signature.
     */
    @JvmName("fromRemoteOf")
    internal fun <T> fromRemote(data: T, cacheId: String) = data.fromRemote(cacheId)

    /**
     * Renamed on the JVM for the same reason as fromRemoteOf.
     */
    @JvmName("fromDataStoreOf")
    internal fun <T> fromDataStore(entry: T, cacheId: String) = entry.fromDataStore(cacheId)

    private fun <T> Flow<CachedModelWrapper<T>>.filterSuccessData(): Flow<T> {
        return filterIsInstance<CachedModelWrapper.Success<T>>()
            .map { it.data }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<CachedModelWrapper<T>>.filterSuccessDataOrNull(): Flow<T?> {
        // Passes only Success values, as filterSuccessData does, but yields the data typed as T?.
        return filter { it is CachedModelWrapper.Success<*> }
            .map {
                (it as CachedModelWrapper.Success<T>).data
            }
    }

    /**
     * Outcome of loading one cache id. The when in log is an expression over a sealed type, so any
     * new subclass needs a branch there to compile.
     */
    sealed class CachedModelWrapper<out T>(open val cacheId: String) {

        fun log() = LogInstrumentation.d(
            "CacheRepository",
            "$cacheId retrieved from ${
                when (this) {
                    is Success.Remote -> "Remote"
                    is Success.DataStore -> "DataStore"
                    is Error -> "Error"
                    is Skip -> "Skip"
                    is Uninitialized -> "Uninitialized"
                }
            }"
        )

        /**
         * Initial and reset value of the state flows; a load never produces it.
         */
        data class Uninitialized<T>(override val cacheId: String) : CachedModelWrapper<T>(cacheId)
        data class Skip<T>(override val cacheId: String) : CachedModelWrapper<T>(cacheId)
        data class Error<T>(override val cacheId: String, val error: Throwable) : CachedModelWrapper<T>(cacheId)
        sealed class Success<out T>(override val cacheId: String, open val data: T) : CachedModelWrapper<T>(cacheId) {
            data class DataStore<T>(override val cacheId: String, override val data: T) : Success<T>(cacheId, data)
            data class Remote<T>(override val cacheId: String, override val data: T) : Success<T>(cacheId, data)
        }
    }

    /**
     * Drives the state flows through explicit commands; command ignores the subscriber count.
     */
    private class CacheStrategy : SharingStarted {
        private val _retryFlow = MutableStateFlow<SharingCommand?>(null)

        fun start() {
            _retryFlow.value = SharingCommand.START
        }

        fun stop() {
            _retryFlow.value = SharingCommand.STOP_AND_RESET_REPLAY_CACHE
        }

        override fun command(
            subscriptionCount: StateFlow<Int>
        ): Flow<SharingCommand> {
            // Null, and any STOP sent before the first START, are dropped, so a failed first fetch
            // does not touch the state flows. After START, a STOP stops sharing and resets the
            // replay cache. As a StateFlow, setting the same command twice emits nothing new.
            return _retryFlow
                .asStateFlow()
                .filterNotNull()
                .dropWhile { it != SharingCommand.START }
        }
    }

    companion object {

        private const val WARNING_NO_FALLBACK =
            "This method shouldn't be used because it doesn't provide fallback mechanism. " +
                    "Use this as last resort if you need hard sync load"

        // Filled by newCacheId, used to flush every cache
        private val ALL_CACHES_IDS = ArrayList<String>(10)

        /**
         * ALL_CACHES_IDS must stay declared above the ids, because companion properties initialize
         * in order and the list would otherwise still be null here.
         */
        private fun newCacheId(id: String): String {
            ALL_CACHES_IDS.add(id)
            return id
        }

        private val ID_CACHE_LABELS_DICTIONARY = newCacheId("id_cache_labels_dictionary")
        private val ID_CACHE_ERROR_LABELS_DICTIONARY = newCacheId("id_cache_error_labels_dictionary")
        private val ID_CACHE_LEAFLET_CONFIG = newCacheId("id_cache_leaflet_config")
        private val ID_CACHE_PRODUCT_BRANDS = newCacheId("id_cache_product_brands")
        private val ID_CACHE_STORE_LOCATOR_FILTER = newCacheId("id_store_locator_cache")
        private val ID_CACHE_MI_PREMIO_CONFIG = newCacheId("id_cache_mi_premio_config")
        private val ID_CACHE_CONFIG_CATEGORY_TRANSCODING = newCacheId("id_cache_products_category_config")
        private val ID_CACHE_PRODUCTS_FILTER = newCacheId("id_cache_products_filter")
        private val ID_CACHE_PRODUCT_CATEGORIES = newCacheId("id_cache_product_categories")
        internal val ID_CACHE_DRESSING = newCacheId("id_cache_dressing")
    }
}
