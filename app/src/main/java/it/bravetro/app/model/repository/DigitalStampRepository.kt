/*
 * Publishes digital stamp data as flows: the prize catalog, the regulation rules for the user's
 * cooperative, the stamp balance and whether a donation is allowed right now. These are built from
 * remote config, the user and collections repositories, and a network catalog request. The catalog
 * is fetched the first time a collector needs it, then cached in a state flow that flush clears,
 * so the next collection fetches it again. The balance is loaded by a job launched in the
 * application scope and published through its own state flow. Donations are rate limited by a
 * per-user timestamp kept in the data store.
 */
package it.bravetro.app.model.repository

import androidx.annotation.VisibleForTesting
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet.CatalogPrize
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet.Response
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet.RulesDigitalStamp
import it.bravetro.app.model.remote.data.DigitalStampDonationPost
import it.bravetro.app.model.remote.data.DigitalStampUserCollectionHistoryGet.CollectionHistoryEntry
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.Collection
import it.bravetro.app.model.remote.data.config.CollectionsConfigModel
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DigitalStampRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfig: RemoteConfig,
    internal val networkProvider: NetworkProvider,
    @ApplicationScope private val coroutineScope: CoroutineScope,
    private val dataStore: BravetroDataStore,
    private val collectionsRepository: CollectionsRepository,
) : IFlushableRepository {

    companion object {
        private const val DIGITAL_STAMP_DONATION_TIMESTAMP_PATTERN =
            "digital_stamp_donation_timestamp_param_user_id_%s"
        const val INTERVAL_IN_MILLIS = 5 * 60 * 1_000 // 5 minutes to millis
    }

    /**
     * Kept so that a refreshBalanceSuspend call made while a refresh is running waits for that job
     * instead of starting another.
     */
    private var balanceRefreshingJob: Job? = null

    @VisibleForTesting
    internal val rewardsMutex = Mutex()

    val digitalStampConfigFlow: Flow<CollectionsConfigModel?> =
        remoteConfig.flow.map { it.collections }

    val currentCollectionConfigFlow: Flow<Collection?> =
        collectionsRepository.currentDigitalStampsConfigFlow

    @VisibleForTesting
    internal val _rewardsResponse = MutableStateFlow<Response?>(null)

    /**
     * Flush increments this, so a catalog fetch that began before the flush is retried instead of
     * caching the old data.
     */
    @Volatile
    private var rewardsGeneration = 0

    // The catalog is fetched once under [rewardsMutex] and cached in [_rewardsResponse]
    private val rewardsResponse: Flow<Response> = _rewardsResponse.asStateFlow().map {
        // A cached response without properties goes through the lock. Inside the lock, a value
        // stored by another collector in the meantime is returned rather than fetched again.
        it?.takeIf { res -> res.properties != null } ?: rewardsMutex.withLock {
            _rewardsResponse.value ?: suspend {
                var res: Response
                // The request is repeated if flush ran during it (generation changed) or if the
                // cache changed since it was read (compareAndSet fails). A successful
                // compareAndSet also makes the state flow emit again, and that emission is read
                // straight from the cache.
                do {
                    val generation = rewardsGeneration
                    val expected = _rewardsResponse.value
                    res = networkProvider.performGetDigitalStampCatalogSuspend(
                        collection = getCurrentCollectionConfigSuspend()?.idCollection.orEmpty(),
                    )
                } while (generation != rewardsGeneration || ! _rewardsResponse.compareAndSet(expected, res))
                res
            }()
        }
    }.filterNotNull()

    val prizesFlow: Flow<List<CatalogPrize>> =
        rewardsResponse.map { it.prizes?.sort().orEmpty() }

    val digitalStampRegulationFlow: Flow<List<RulesDigitalStamp>> =
        userRepository.userFlow.map { it.cooperativeCode }.distinctUntilChanged()
            .combine(rewardsResponse) { coop, response ->
                response.properties?.rules?.filter { rule -> rule.coop == coop }.orEmpty()
            }

    val hasRegulationFlow: Flow<Boolean> = digitalStampRegulationFlow.map { it.isNotEmpty() }

    private val _balanceFlow = MutableStateFlow<Long?>(null)
    val balanceFlow: Flow<Long?> = _balanceFlow.asStateFlow()

    val mipremioBalanceFlow: Flow<Int> = userRepository.userResultFlow.mapNotNull { it.data?.balancePoints }

    override val flush = suspend {
        _balanceFlow.value = null
        // The generation is bumped before the cache is cleared, so any fetch loop still running
        // sees the change and repeats its request.
        rewardsGeneration++
        _rewardsResponse.value = null
    }

    fun imagesFlow(images: CollectionsConfigModel.Images? = null): Flow<String> =
        digitalStampConfigFlow.map {
            // With no images argument the lookup key is null. Any missing map or entry yields an
            // empty string.
            it?.images?.get(images?.key).orEmpty()
        }

    suspend fun refreshBalanceSuspend() {
        // A caller that starts a new refresh returns at once without waiting for it. Any failure,
        // including a missing initiative code, is swallowed, and the previous balance is kept.
        if (balanceRefreshingJob?.isActive == true) {
            balanceRefreshingJob?.join()
        } else {
            balanceRefreshingJob = coroutineScope.launch {
                runCatching {
                    val initiativeCode = collectionsRepository.digitalStampsInitiativeCodeFlow.first()!!
                    userRepository.getBalanceFromRemoteSuspend(initiativeCode).balance
                }.onSuccess {
                    _balanceFlow.value = it
                }
            }
        }
    }

    suspend fun setDonationLastCallTimestampSuspend() {
        // The key includes the user id, so each user on the device has a separate timestamp.
        val userId = userRepository.getUserResultSuspend().data!!.userId
        dataStore.updateLongSuspend(
            DIGITAL_STAMP_DONATION_TIMESTAMP_PATTERN.format(userId), System.currentTimeMillis()
        )
    }

    suspend fun isDonationEnabledSuspend(): Boolean {
        val userId = userRepository.getUserResultSuspend().data!!.userId
        val donationTimestamp =
            dataStore.getLongSuspend(DIGITAL_STAMP_DONATION_TIMESTAMP_PATTERN.format(userId)) ?: 0L
        // Enabled when no timestamp is stored or when at least five minutes have passed. For
        // example, a donation 120000 ms ago is under 300000, so donation is disabled.
        return !(donationTimestamp != 0L && System.currentTimeMillis() - donationTimestamp < INTERVAL_IN_MILLIS)
    }

    fun rewardFlow(id: String): Flow<CatalogPrize?> =
        prizesFlow.map { it.find { prize -> prize.uuid == id } }

    suspend fun getRewardSuspend(id: String): CatalogPrize? = rewardFlow(id).first()

    suspend fun getCurrentCollectionConfigSuspend(): Collection? =
        currentCollectionConfigFlow.first()

    suspend fun getCollectionHistoryFromRemoteSuspend(collection: String): List<CollectionHistoryEntry>? =
        collectionsRepository.getDigitalStampsHistorySuspend(collection)

    suspend fun postUserDonationSuspend(request: DigitalStampDonationPost.Request): GenericResponse =
        networkProvider.performPostDigitalStampUserDonationSuspend(request)

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun List<CatalogPrize>.sort() =
        sortedWith(compareBy<CatalogPrize> { it.bollini.orZero() }
            .thenBy { it.plusEuro?.priceToDouble() }
            .thenBy { it.miPremio.orZero() }
            .thenBy { it.name })

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun String.priceToDouble() =
        StringUtils.replaceMany(this, " " to "", "+" to "", "€" to "").toDoubleOrNull().orZero()

    @Suppress("DEPRECATION")
    @Deprecated("Could be done better. I don't think this is still needed since we've migrated to mono activity pattern")
    override fun <T, R> Flow<T>.manageSessionFlow(
        userResultFlow: Flow<Result<User?>>,
        transform: suspend (value: T) -> R
    ): Flow<R?> =
        combine(userResultFlow) { value, result -> if (result.isError) null else transform(value) }
}
