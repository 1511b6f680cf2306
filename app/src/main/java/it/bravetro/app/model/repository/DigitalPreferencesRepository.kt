/*
 * Derives which digital receipt and coupon preferences are visible by combining the user result
 * flow with remote config, and writes preference changes back through UserRepository. The suspend
 * getters read the first value of their flows, and the update replaces the user's whole preference
 * list.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Repository handling the user digital receipts and coupons preferences.
 */
@Singleton
class DigitalPreferencesRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * A missing user or a null preference list yields an empty list, never null.
     */
    val userDigitalPreferencesFlow: Flow<List<User.DigitalPreference>> = userRepository
        .userResultFlow
        .map { it.data?.digitalPreferences.orEmpty() }

    /**
     * Users of other types map to null, so computeVisibleDigitalPreferences returns an empty list
     * for them. Repeated equal lists from either source re-emitting are dropped.
     */
    val visibleDigitalPreferencesFlow: Flow<List<String>> = combine(
        userRepository
            .userResultFlow
            .map { user -> user.data?.takeIf { it.userType == C.USER_TYPE_BIMODAL || it.userType == C.USER_TYPE_LIGHT } },
        remoteConfig.flow,
        ::computeVisibleDigitalPreferences
    ).distinctUntilChanged()

    val areEntryPointsVisibleFlow: Flow<Boolean> = visibleDigitalPreferencesFlow
        .map { it.isNotEmpty() }
        .distinctUntilChanged()

    suspend fun getVisibleDigitalPreferencesSuspend(): List<String> =
        visibleDigitalPreferencesFlow.first()

    suspend fun getUserDigitalPreferencesSuspend(): List<User.DigitalPreference> =
        userDigitalPreferencesFlow.first()

    suspend fun updateUserPreferencesSuspend(preferences: Map<String, Boolean>) {
        val now = System.currentTimeMillis()
        // Every entry gets the same timestamp, and codes absent from the map are lost, since this
        // list replaces the stored one entirely.
        val digitalPreferences = preferences.map { (id, enabled) ->
            User.DigitalPreference(
                code = id,
                value = enabled,
                date = now,
            )
        }
        // Throws if the current user result carries no data.
        val user = userRepository.getUserResultSuspend().data!!
        val updatedUser = user.copy(digitalPreferences = digitalPreferences)
        userRepository.performUserPutSuspend(updatedUser)
    }

    private fun computeVisibleDigitalPreferences(
        user: User?,
        remoteConfigModel: RemoteConfigModel,
    ): List<String> {
        // With no user, favorite shop or cooperative code, nothing is visible.
        val cooperativeCode = user?.favoriteShop?.cooperativeCode ?: return emptyList()
        val digitalReceiptsAvailability = remoteConfigModel.digitalPreferences?.digitalReceipts
        val digitalCouponsAvailability = remoteConfigModel.digitalPreferences?.digitalCoupons

        // The receipts id comes before the coupons id. For example, a cooperative listed only
        // under digitalCoupons yields just the coupons id. A null id is added and then removed by
        // filterNotNull.
        return buildList {
            if (digitalReceiptsAvailability?.cooperatives.orEmpty().contains(cooperativeCode)) {
                add(digitalReceiptsAvailability?.id)
            }
            if (digitalCouponsAvailability?.cooperatives.orEmpty().contains(cooperativeCode)) {
                add(digitalCouponsAvailability?.id)
            }
        }.filterNotNull()
    }

}
