/*
 * Derives whether mobile payment should be shown to the current user, and whether its notification
 * is still pending, by combining the user result stream with the provider's enabled flag. It also
 * wraps the network calls for shop search and phone number change. The notification flow also
 * watches a per-user preference that setMobilePaymentShownSuspend clears, so after that call it
 * emits false for that user.
 */
package it.bravetro.app.model.repository

import com.google.android.gms.maps.model.LatLng

import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.User

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow

@Singleton
class MobilePaymentRepository @Inject constructor(
    private val userRepository: UserRepository,
    internal val mobilePaymentProvider: MobilePaymentProvider,
    private val networkProvider: NetworkProvider,
) {
    /**
     * For a loaded user the result is true only if the user is not a guest and either the provider
     * is enabled, the favorite shop has mobile payment, or the shop is in a mobile payment
     * province; missing shop flags count as false. With no user data, the provider flag alone
     * decides.
     */
    val isMobilePaymentVisibleFlow: Flow<Boolean> =
        combine(
            userRepository.userResultFlow,
            mobilePaymentProvider.mobilePaymentEnabledFlow
        ) { result, isProviderEnabled ->
            result.data?.let { user ->
                !user.isGuest && (isProviderEnabled || (user.favoriteShop?.hasMobilePayment
                    ?: false || user.favoriteShop?.inMobilePaymentProvince ?: false))
            } ?: isProviderEnabled
        }.distinctUntilChanged()

    // The per-user "viewed" flag defaults to true and is cleared once mobile payment has been shown
    val isMobilePaymentNotificationEnabledFlow: Flow<Boolean> = userRepository.userResultFlow.flatMapLatest { result ->
        combine(
            mobilePaymentProvider.mobilePaymentEnabledFlow,
            result.data?.let { KeyPreferences.prefs.getBoolean(getMobilePaymentViewedPrefKey(it), true).asObservable().asFlow() } ?: flowOf(true),
        ) { isProviderEnabled, isViewed ->
            result.data?.let { user ->
                !user.isGuest && (isProviderEnabled || (user.favoriteShop?.hasMobilePayment
                    ?: false || user.favoriteShop?.inMobilePaymentProvince ?: false)) && isViewed
            } ?: (isProviderEnabled && isViewed)
        }
    }.catch { _ ->
        emit(false)
    }.distinctUntilChanged()

    /**
     * Coordinates and radius are sent as strings, and a null shop list becomes an empty list.
     */
    suspend fun getStoreListFromPosition(point: LatLng, radius: Int): List<ShopResponse> {
        val shopSearchGetResponse = networkProvider.performDoMobilePaymentShopListSearchGetSuspend(
            point.latitude.toString(),
            point.longitude.toString(),
            radius.toString(),
        )

        return shopSearchGetResponse.shopList ?: emptyList()
    }

    fun performDoMobilePaymentModifyPhoneNumberSingle(phoneNumber: String): Single<GenericResponse> {
        return networkProvider.performDoMobilePaymentModifyPhoneNumberPut(phoneNumber)
    }

    /**
     * Without user data nothing is written; storing false makes the notification flow emit false
     * for this user.
     */
    suspend fun setMobilePaymentShownSuspend() {
        userRepository.getUserResultSuspend().data?.let { user ->
            KeyPreferences.prefs.getBoolean(getMobilePaymentViewedPrefKey(user)).set(false)
        }
    }

    /**
     * The key embeds userId, so each user keeps a separate viewed flag.
     */
    private fun getMobilePaymentViewedPrefKey(user: User) = String.format("pref_bravetro_pay_enabled_boolean_for_user_%s", user.userId)
}
