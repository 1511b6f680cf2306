/*
 * Keeps per-user Coripet recycling data: it fetches bottle, CO2 and coupon figures from the
 * network into a bundle and publishes each outcome through a state flow, and it tracks whether the
 * remote-config coupon threshold has been reached. refreshCoripetDataSuspend is the main path. It
 * requires sustainability data, a loaded user of bimodal type and a stored flag showing the
 * informative was viewed. Any failed check publishes a shared default error instead.
 * isTargetReachedSuspend builds on that refresh, and flush resets both flows. Tutorial and
 * loading-bar values are kept in preferences as Gson-encoded maps keyed by user id.
 */
package it.bravetro.app.model.repository

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.rx.toResult
import it.bravetro.app.constants.C
import it.bravetro.app.exceptions.SustainabilityCoripetInformativeNotAccepted
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.local.pref.putBoolean
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCoripetUserInfoResponse
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Interval

class CoripetRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val sustainabilityRepository: SustainabilityRepository,
    private val remoteConfig: RemoteConfig,
    private val networkProvider: NetworkProvider
) : IFlushableRepository {

    /**
     * Summary shown to the user; areCouponIncoming is true only when the last requested coupon
     * falls within the current day.
     */
    data class CoripetDataBundle(
        val userCurrentBottlesValue: Int,
        val cO2Value: Double,
        val generatedCouponValue: Int,
        val areCouponIncoming: Boolean
    )

    // region private properties

    private val mutex = Mutex()
    /**
     * Null means nothing has loaded yet or a flush has run; the public flow drops nulls, so
     * collectors only see real results.
     */
    private val _coripetDataBundleFlow = MutableStateFlow<Result<CoripetDataBundle>?>(null)
    /**
     * Once true, isTargetReachedSuspend returns false straight away until flush resets it.
     */
    private val _targetReachedFlow = MutableStateFlow(false)

    // endregion

    // region public properties

    val coripetDataBundleFlow: Flow<Result<CoripetDataBundle>> =
        _coripetDataBundleFlow.asStateFlow().filterNotNull()

    private val targetReachedFlow: StateFlow<Boolean> = _targetReachedFlow.asStateFlow()

    // endregion

    // region flow

    override val flush: suspend () -> Unit = {
        _coripetDataBundleFlow.value = null
        _targetReachedFlow.value = false
    }

    // endregion

    // region getters

    suspend fun getStoreListFromPosition(
        point: LatLng,
        radius: Int
    ): List<ShopResponse> = networkProvider
        .performSustainabilityCoripetShopSearchGetSuspend(
            point.latitude.toString(),
            point.longitude.toString(),
            radius.toString()
        )
        .shopList.orEmpty()

    /**
     * Returns false the first time a user id is seen and records it, then returns true afterwards;
     * a null id is never stored, so it always yields false.
     */
    fun isFirstAccessToCoripetForTutorial(userId: String?): Boolean {
        // -> retrieve from shared preferences
        val gson = Gson()
        val coripetTutorialMap = getCoripetTutorialVisualization()

        // -> check if the user has already see the tutorial
        return if (!coripetTutorialMap.containsKey(userId)) {
            // -> update the map and save againg
            if (userId != null) {
                coripetTutorialMap[userId] = true
            }
            // The whole map is written back as JSON under the same key that
            // getCoripetTutorialVisualization reads.
            KeyPreferences.prefs.getString(
                "pref_first_access_tutorial_coripet"
            ).set(gson.toJson(coripetTutorialMap))
            false
        } else {
            // -> the tutorial has already been viewed
            true
        }
    }

    /**
     * An id that is absent or null yields 0 through orZero.
     */
    fun getCoripetRecycledBottlesLoadingBarLastValueFromCacheSync(
        userId: String?
    ): Float = getCoripetRecycledBottlesLoadingBarLastValue()[userId].orZero()

    // endregion

    // region setters

    fun saveCoripetRecycledBottlesLoadingBarLastValueToCacheSync(
        userId: String?,
        value: Float
    ) {
        val gson = Gson()
        // Read-modify-write of the stored map; with a null id the map is rewritten unchanged.
        val coripetLoadingBarLastValueMap = getCoripetRecycledBottlesLoadingBarLastValue()

        // -> update the map accordingly
        if (userId != null) {
            coripetLoadingBarLastValueMap[userId] = value
        }

        // save to shared preferences
        KeyPreferences.prefs.getString(
            "pref_loading_bar_value_coripet"
        ).set(gson.toJson(coripetLoadingBarLastValueMap))
    }

    suspend fun refreshCoripetDataSuspend(): Result<CoripetDataBundle> {
        // The mutex serializes refreshes, so concurrent callers cannot interleave their checks and
        // flow updates.
        mutex.withLock {
            // Without Coripet sustainability data the default error is published and returned.
            sustainabilityRepository.getCoripetSuspend() ?: return defaultUpdateAndGet()
            val localUserInfo = userRepository.getUserResultSuspend()
            val localUser = localUserInfo.data ?: return defaultUpdateAndGet()
            if (localUser.userType != C.USER_TYPE_BIMODAL) {
                return defaultUpdateAndGet()
            }
            // This fails with SustainabilityCoripetInformativeNotAccepted when the informative has
            // not been viewed; converting to a Result lets that failure be checked below through
            // isSuccess.
            val coripetDataBundleResult =
                performSustainabilityCoripetUserInfoSingle(localUser.fidelityCard.orEmpty()).toResult().await()

            val coripetDataBundle: Result<CoripetDataBundle>
            if (coripetDataBundleResult.isSuccess) {
                // A successful response is assumed to carry sustainabilityInfo.
                val sustainabilityCoripetUserInfo = coripetDataBundleResult.data?.sustainabilityInfo!!
                if (sustainabilityCoripetUserInfo.registeredUser == true) {
                    // -> coupons are incoming if the last one was requested today
                    val newCoripetDataBundle = CoripetDataBundle(
                        sustainabilityCoripetUserInfo.recycledBottles.orZero(),
                        sustainabilityCoripetUserInfo.totalCO2Kgs.orZero(),
                        sustainabilityCoripetUserInfo.totalRequestedCoupons.orZero(),
                        sustainabilityCoripetUserInfo.lastRequestedCoupon?.let {
                            // The interval starts at today's midnight and lasts one day, with an
                            // exclusive end; a coupon requested at 15:00 today gives true, and one
                            // at 23:59 yesterday gives false.
                            Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE)
                                .contains(DateTime(it))
                        } ?: false
                    )
                    coripetDataBundle = Result.fromData(newCoripetDataBundle)
                } else {
                    // An unregistered user is handled the same way as the earlier failed checks.
                    return defaultUpdateAndGet()
                }
            } else {
                // A network or informative error is published as is, so isDefaultError can tell it
                // apart from the default error.
                coripetDataBundle = Result.fromError(coripetDataBundleResult.error!!)
            }
            _coripetDataBundleFlow.value = coripetDataBundle
            return coripetDataBundle
        }
    }

    /**
     * Publishes the default error to the flow before returning it.
     */
    private fun defaultUpdateAndGet() = getDefaultCoripetDataBundleResult().also {
        _coripetDataBundleFlow.value = it
    }

    /**
     * Returns true only on the call that first finds the target reached; later calls return false
     * until flush.
     */
    suspend fun isTargetReachedSuspend(): Boolean {
        if (targetReachedFlow.first()) {
            return false
        }
        val coripetDataBundle = refreshCoripetDataSuspend()
        val remoteResult = remoteConfig.get()
        // When the refresh fails, this returns false and leaves the target flag unchanged.
        val data = coripetDataBundle.data ?: return false
        val couponThreshold: Int? = remoteResult.sustainability?.initiatives?.coripet?.couponThreshold
        val isTargetReached =
            data.userCurrentBottlesValue >= couponThreshold.orZero()
        _targetReachedFlow.value = isTargetReached
        return isTargetReached
    }

    private fun isCoripetInformativeViewedSingle(): Single<Boolean> =
        userRepository.getUserSingle().map {
            // The key embeds the user id, or an empty string when the id is null, so each user has
            // a separate flag.
            KeyPreferences.prefs.getBoolean(
                String.format("pref_informative_coripet_viewed_p1_user_id_%s", it.userId.orEmpty()),
                false
            ).get()
        }

    /**
     * Stores the flag and then always emits true; a failure in getUserSingle propagates instead.
     */
    fun setCoripetInformativeAsViewed(): Single<Boolean> =
        userRepository.getUserSingle().doOnSuccess {
            KeyPreferences.prefsSync.putBoolean(
                String.format("pref_informative_coripet_viewed_p1_user_id_%s", it.userId.orEmpty()),
                true
            )
        }.map { true }

    /**
     * Each call builds a new exception, so the match is done on the message text alone.
     */
    fun isDefaultError(error: Throwable): Boolean =
        error.message == getDefaultCoripetDataBundleResult().error?.message

    // endregion

    private fun getDefaultCoripetDataBundleResult() =
        Result.fromError<CoripetDataBundle>(RuntimeException("Default data error"))

    // region getters

    private fun getCoripetTutorialVisualization(): HashMap<String, Boolean> {
        val gson = Gson()
        // An empty JSON map is the default, so the first read decodes to an empty map.
        val defValue = gson.toJson(HashMap<String, Boolean>())
        val json = KeyPreferences.prefs.getString(
            "pref_first_access_tutorial_coripet",
            defValue
        ).get()
        // TypeToken keeps the generic key and value types for Gson, which would otherwise lose
        // them to erasure.
        val type = object : TypeToken<HashMap<String, Boolean>>() {}.type

        return gson.fromJson(json, type)
    }

    private fun getCoripetRecycledBottlesLoadingBarLastValue(): HashMap<String, Float> {
        val gson = Gson()
        val defValue = gson.toJson(HashMap<String, Float>())
        val json = KeyPreferences.prefs.getString(
            "pref_loading_bar_value_coripet",
            defValue
        ).get()
        // Same decoding as the tutorial map, but with Float values.
        val type = object : TypeToken<HashMap<String, Float>>() {}.type

        return gson.fromJson(json, type)
    }

    private fun performSustainabilityCoripetUserInfoSingle(cardNumber: String): Single<SustainabilityCoripetUserInfoResponse> =
            isCoripetInformativeViewedSingle().flatMap { isInformativeViewed ->
                if (isInformativeViewed) {
                    networkProvider.performSustainabilityCoripetUserInfoPost(cardNumber)
                } else {
                    // Blocks the user-info request until setCoripetInformativeAsViewed has stored
                    // the flag for this user.
                    Single.error(SustainabilityCoripetInformativeNotAccepted())
                }
            }

    // endregion
}
