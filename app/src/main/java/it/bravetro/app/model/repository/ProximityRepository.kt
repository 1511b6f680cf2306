/*
 * Keeps the current list of nearby shops in one state flow that starts empty and is replaced whole
 * by updateProximityStoreInfo. Readers see it as a read-only flow, as a has-any Boolean flow, or
 * as a one-shot suspend value. The proximity notification post is a separate path that hands the
 * device id and shop list straight to the network provider's Single.
 */
package it.bravetro.app.model.repository

import io.reactivex.Single
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.ProximityItemRequest
import it.bravetro.app.model.remote.data.ShopResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class ProximityRepository @Inject constructor(
    private val networkProvider: NetworkProvider
) {

    /**
     * Only this class writes the list; callers get the read-only view, so every change goes
     * through updateProximityStoreInfo.
     */
    private val mNearbyStoresFlow: MutableStateFlow<List<ShopResponse>> =
        MutableStateFlow(emptyList())

    /**
     * Provides a read-only flow of the nearby stores
     */
    fun getNearbyStoresFlow(): Flow<List<ShopResponse>> = mNearbyStoresFlow.asStateFlow()
    /**
     * first() on a state flow returns the value held now and does not wait for a later update.
     */
    suspend fun getNearbyStoresSuspend(): List<ShopResponse> = getNearbyStoresFlow().first()
    /**
     * An empty list maps to false and one or more shops to true.
     */
    fun getHasNearbyStoresFlow(): Flow<Boolean> = getNearbyStoresFlow().map { it.isNotEmpty() }

    /**
     * Replaces the current list of nearby stores
     */
    fun updateProximityStoreInfo(stores: List<ShopResponse>) {
        // A state flow skips a value equal to the one it holds, so setting an equal list notifies
        // no collector.
        mNearbyStoresFlow.value = stores
    }

    /**
     * Returns whether or not nearby stores have been found
     */
    suspend fun hasNearStoreSuspend(): Boolean = getHasNearbyStoresFlow().first()

    /**
     * Performs the PROXIMITY NOTIFICATION POST
     */
    fun performProximityNotificationPostSingle(
        deviceId: String, shopList: List<ProximityItemRequest>
    ): Single<GenericResponse> =
        networkProvider.performDoProximityNotification(deviceId, shopList)
}
