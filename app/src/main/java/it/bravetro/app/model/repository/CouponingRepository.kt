/*
 * Keeps the current user's coupon list in memory, exposes it sorted, and works out whether
 * couponing should be shown. refreshCouponingSuspend fetches coupons for registered users with a
 * cooperative code and caches the raw response per user in the data store. It also sets per-user
 * flags for "at least one received" and "new coupons", and falls back to the cached response when
 * the call fails. The visibility and notification flows re-read those flags whenever the user id
 * changes. flush clears only the in-memory list and cluster; stored keys survive.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.CouponItem
import it.bravetro.app.model.remote.data.CouponListResponse
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.couponing.extensions.isActiveExpiring
import it.bravetro.app.view.couponing.extensions.isNotActive
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class CouponingRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    remoteConfig: RemoteConfig,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    internal val dataStore: BravetroDataStore,
) : IFlushableRepository {

    /**
     * Unsorted coupons as last written by refreshCouponingSuspend; couponsFlow sorts a copy on
     * each emission.
     */
    private val _couponsFlow: MutableStateFlow<List<CouponItem>> = MutableStateFlow(emptyList())
    private val _clusterFlow = MutableStateFlow<String?>(null)

    /**
     * A missing couponingEnabled value counts as disabled.
     */
    private val enabledInConfigFlow: Flow<Boolean> = remoteConfig.flow
        .map { it.couponingEnabled ?: false }
        .distinctUntilChanged()

    /**
     * flatMapLatest drops the previous user's data store subscription when the id changes; a
     * missing stored value reads as false.
     */
    private val atLeastOneReceivedFlow: Flow<Boolean> = userRepository.userResultFlow
        .map { it.data?.userId }
        .distinctUntilChanged()
        .map { "pref_couponing_at_least_one_coupon_received_boolean_for_user_%s".format(it) }
        .flatMapLatest { dataStore.booleanFlow(it) }
        .map { it == true }
        .distinctUntilChanged()

    /**
     * The sort runs on the injected dispatcher because of flowOn.
     */
    val couponsFlow: Flow<List<CouponItem>> = _couponsFlow.asStateFlow()
        .map { it.sortedWith(CouponWrapperComparator) }
        .flowOn(dispatcher)

    /**
     * Visible only when config enables couponing and coupons were received at some point or are
     * present now; for example, enabled with no stored flag and an empty list gives false.
     */
    val isCouponingVisibleFlow: Flow<Boolean> = combine(
        enabledInConfigFlow,
        atLeastOneReceivedFlow,
        couponsFlow.map { it.isNotEmpty() }
    ) { enabledInConfig, atLeastOneReceived, hasCoupons ->
        enabledInConfig && (atLeastOneReceived || hasCoupons)
    }.distinctUntilChanged()

    /**
     * Set to true by refreshCouponingSuspend when a new coupon code appears, and reset by
     * dismissNewCouponsNotificationSuspend.
     */
    val isCouponReceivedNotificationEnabledFlow: Flow<Boolean> = userRepository
        .userResultFlow
        .map { it.data?.userId }
        .distinctUntilChanged()
        .map { "pref_couponing_notification_received_boolean_p1_user_id_%s".format(it) }
        .flatMapLatest { dataStore.booleanFlow(it) }
        .map { it == true }
        .distinctUntilChanged()

    val clusterFlow: StateFlow<String?> = _clusterFlow.asStateFlow()

    override val flush = suspend {
        _couponsFlow.value = emptyList()
        _clusterFlow.value = null
        Unit
    }

    suspend fun refreshCouponingSuspend() {
        withContext(dispatcher) {
            // Each early return leaves the current list and cluster unchanged.
            if (!isCouponingEnabledInConfigSuspend()) return@withContext

            // Only registered users with a cooperative code get coupons.
            val user: User = userRepository.getUserResultSuspend().data ?: return@withContext
            if (user.isGuest) return@withContext

            if (user.cooperativeCode == null)
                return@withContext

            val pref: String = "pref_coupon_list_%s".format(user.userId)

            // Previously cached response, used as fallback and to detect newly received coupons.
            val asyncResponse = async {
                // The cache read runs concurrently with the network call; JSON that fails to parse
                // yields null instead of failing the refresh.
                dataStore.getStringSuspend(pref)?.let {
                    kotlin.runCatching {
                        JsonMapperManager.MAPPER.readValue(it, CouponListResponse::class.java)
                    }.getOrNull()
                }
            }

            val eitherNetworkAndMapper = kotlin.runCatching {
                // cooperativeCode was checked for null above.
                val rx2Task = networkProvider.performCouponingSingle(user.cooperativeCode!!)
                rx2Task.await()
            }.mapCatching {
                // A non-null warningCode turns a successful call into a failure, so nothing is
                // cached and the stored response is used instead.
                if (it.warningCode != null)
                    throw RuntimeException("BFF signals error even with success response")
                else it
            }

            if (eitherNetworkAndMapper.isSuccess) {
                val mappedIfAny = eitherNetworkAndMapper.getOrNull()
                val couponListResponse = mappedIfAny?.coupons ?: emptyList()
                if (couponListResponse.isNotEmpty()) {
                    val key = "pref_couponing_at_least_one_coupon_received_boolean_for_user_%s".format(user.userId)
                    dataStore.updateBooleanSuspend(key, true)

                    // Only unexpired coupons with a code are compared with the cache. For example,
                    // network codes [A, B] against cached [A] make B new and raise the
                    // notification flag. With no cache, any such coupon raises it.
                    val coupons = couponListResponse
                        .filterNot { it.expired }
                        .mapNotNull { it.couponCode }

                    val frozenResponse = asyncResponse.await()
                    val frozenCoupons = (frozenResponse?.coupons ?: emptyList())
                        .mapNotNull { it.couponCode }

                    if (coupons.any { it !in frozenCoupons }) {
                        dataStore.updateBooleanSuspend(
                            "pref_couponing_notification_received_boolean_p1_user_id_%s".format(user.userId),
                            true
                        )
                    }
                }

                // The cache is overwritten even when the new list is empty; a serialization error
                // is only logged.
                kotlin.runCatching {
                    JsonMapperManager.MAPPER.writeValueAsString(mappedIfAny)
                }.onSuccess {
                    dataStore.updateStringSuspend(pref, it)
                }.onFailure { Timber.d(it) }

                // The cluster changes only on a successful call.
                _clusterFlow.value = mappedIfAny?.cluster
            } // Else ignore

            // On failure the cached response feeds the data source.
            val data = eitherNetworkAndMapper.getOrDefault(asyncResponse.await())
            _couponsFlow.value = data?.coupons ?: emptyList()
        }
    }

    /**
     * Returns the config flag's current first value.
     */
    suspend fun isCouponingEnabledInConfigSuspend() = with(enabledInConfigFlow) { first() }

    suspend fun setTutorialShownSuspend() {
        val userId = userRepository.getUserResultSuspend().data?.userId ?: return
        // Writing false under this key records that the tutorial was shown.
        val key = "pref_couponing_enabled_boolean_for_user_%s".format(userId)
        dataStore.updateBooleanSuspend(key, false)
    }

    suspend fun shouldDisplayTutorialSuspend(): Boolean {
        val userId = userRepository.getUserResultSuspend().data?.userId ?: return false
        val key = "pref_couponing_enabled_boolean_for_user_%s".format(userId)
        // An absent key gives true, so the tutorial shows until setTutorialShownSuspend runs;
        // without a user it never shows.
        return dataStore.getBooleanSuspend(key) ?: true
    }

    suspend fun getCouponListSuspend() = with(couponsFlow) { first() }

    /**
     * Both arguments must be non-null, and both fields match ignoring case; the first match in
     * sorted order is returned.
     */
    suspend fun getCouponSuspend(campaignCode: String?, promoTarget: String?): CouponItem? {
        return getCouponListSuspend()
            .find {
                campaignCode != null && promoTarget != null
                    && it.promotionalCampaignCode?.equals(campaignCode, ignoreCase = true) == true
                    && it.promotionalTargetPromotion?.equals(promoTarget, ignoreCase = true) == true
            }
    }

    suspend fun dismissNewCouponsNotificationSuspend() {
        val userId = userRepository.getUserResultSuspend().data?.userId ?: return
        val key = "pref_couponing_notification_received_boolean_p1_user_id_%s".format(userId)
        dataStore.updateBooleanSuspend(key, false)
    }

    suspend fun isCouponingAvailableSuspend() = with(isCouponingVisibleFlow) { first() }

    suspend fun getUserCluster() = with(clusterFlow) { first() }

    /**
     * Orders coupons in tiers. Active-and-expiring coupons come first, by earliest end date. Other
     * coupons that are not flagged isNotActive come next, again by earliest end date. Coupons
     * flagged isNotActive come last, with used ones before unused. Null items sort to the end.
     */
    object CouponWrapperComparator : Comparator<CouponItem> {

        private const val EQUAL = 0
        private const val LEFT = -1
        private const val RIGHT = 1

        override fun compare(left: CouponItem?, right: CouponItem?): Int {

            if (left == null && right == null)
                return EQUAL
            if (left == null)
                return RIGHT
            if (right == null)
                return LEFT

            val hasLeftPromoTimeRange: Boolean = left.isActiveExpiring
            val hasRightPromoTimeRange: Boolean = right.isActiveExpiring
            // The end dates are lazy so they are read only in the branches that compare them; a
            // missing date counts as zero and sorts first within its tier.
            val leftPromoEndDate by lazy { left.promotionEndingDate.orZero() }
            val rightPromoEndDate by lazy { right.promotionEndingDate.orZero() }

            if (hasLeftPromoTimeRange && !hasRightPromoTimeRange)
                return LEFT
            if (!hasLeftPromoTimeRange && hasRightPromoTimeRange)
                return RIGHT // First is the one which is active and expiring.

            // Both coupons are active and expiring here, so only the end dates decide.
            if (hasLeftPromoTimeRange) { // hasRightPromoTimeRange is true here.
                if (leftPromoEndDate < rightPromoEndDate) {
                    return LEFT
                } else if (leftPromoEndDate > rightPromoEndDate) {
                    return RIGHT
                } else
                    return EQUAL
            } else {

                // These are true when the coupon is flagged isNotActive.
                val hasLeftPromoAlreadyStarted: Boolean = left.isNotActive
                val hasRightPromoAlreadyStarted: Boolean = right.isNotActive

                if (hasLeftPromoAlreadyStarted && !hasRightPromoAlreadyStarted)
                    return RIGHT // First is the one which is active.
                if (!hasLeftPromoAlreadyStarted && hasRightPromoAlreadyStarted)
                    return LEFT
                // Neither coupon is flagged isNotActive here.
                if (!hasLeftPromoAlreadyStarted) { // Both are active here.
                    if (leftPromoEndDate < rightPromoEndDate) {
                        return LEFT
                    } else if (leftPromoEndDate > rightPromoEndDate) {
                        return RIGHT
                    } else
                        return EQUAL
                } else { // Both are not active: the used one comes first.

                    val leftUtilizationsCounter = left.utilizationsCounter.orZero()
                    val rightUtilizationsCounter = right.utilizationsCounter.orZero()

                    // For example, left used twice and right never used returns LEFT; two used or
                    // two unused coupons compare equal.
                    if (leftUtilizationsCounter > 0 && rightUtilizationsCounter <= 0)
                        return LEFT
                    if (leftUtilizationsCounter <= 0 && rightUtilizationsCounter > 0)
                        return RIGHT

                    return EQUAL

                }
            }
        }
    }

}
