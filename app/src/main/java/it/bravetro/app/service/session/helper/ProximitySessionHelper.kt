/*
 * Watches app foreground state, session token presence and remote config, and runs proximity work
 * only while the app is in the foreground with a session. When active, two position loops run side
 * by side. The slower loop fetches stores within a radius of the current position and stores them
 * in proximityRepository. The faster loop reads nearby stores back from that repository, measures
 * each store's distance from the new position and posts the close ones with the device id. When
 * the conditions stop holding, the stored list is cleared and both loops are cancelled.
 */
package it.bravetro.app.service.session.helper

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import it.bravetro.app.AppStateHandler
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.model.di.DeviceId
import it.bravetro.app.model.remote.data.ProximityItemRequest
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import kotlin.math.roundToInt

/**
 * Exposes one cold flow, so the loops run only while something collects it.
 */
class ProximitySessionHelper @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val remoteConfig: RemoteConfig,
    private val geolocationRepository: GeolocationRepository,
    private val storeRepository: StoresRepository,
    @param:DeviceId private val deviceId: String,
    private val proximityRepository: ProximityRepository,
) {

    /**
     * Questo flow controlla quanto seguente:
     * - AppState - foreground / background
     * - Sessione corretta (attiva)
     * - Configurazione Proximity (RemoteConfig)
     *
     * se la condizioni sono verificate, recupera periodicamente la posizione: aggiorna la lista
     * degli store vicini e notifica gli STOREID (ANACANID) che rientrano nella distanza definita
     * in RemoteConfig.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val proximitySessionFlow: Flow<Any> =
        combine(
            AppStateHandler.isForegroundEventFlow,
            sessionRepository.hasTokenFlow,
            remoteConfig.flow
        ) { isForegroundEventFlow, hasSession, proximityConfig ->
            if (isForegroundEventFlow && hasSession) {
                // Any later change to foreground state, token or config re-emits here, and
                // flatMapLatest restarts both loops with the new config.
                proximityConfig
            } else {
                // Clearing happens as a side effect inside combine, so no stale store list stays
                // behind while the app is in the background or logged out.
                proximityRepository.updateProximityStoreInfo(emptyList())
                null
            }
        }.flatMapLatest { config ->
            if (config != null) {
                // Each merged flow makes its own position requests on its own period, so the two
                // loops are not synchronised.
                merge(
                    getPositionTimerFlow(config.getMainRoutinePeriod()).onEach { latLng ->
                        runCatching {
                            // The radius is proximity.x rounded, for example 2.6 becomes 3, or 0
                            // when there is no proximity config; a failing call yields null and
                            // leaves the previous list in place.
                            storeRepository.getStoreListFromPosition(
                                point = latLng,
                                radius = config.proximity?.x?.roundToInt() ?: 0
                            )
                        }.getOrNull()?.let {
                            // This list is what the sub-routine loop reads through
                            // getNearbyStoresSuspend.
                            proximityRepository.updateProximityStoreInfo(it)
                        }
                    },
                    getPositionTimerFlow(config.getSubRoutinePeriod()).onEach { currentPosition ->
                        proximityRepository.getNearbyStoresSuspend().let { stores ->
                            stores.map { response ->
                                ProximityItemRequest(
                                    anacanId = response.anacanId ?: "",
                                    distance = SphericalUtil.computeDistanceBetween(
                                        response.position,
                                        currentPosition
                                    ),
                                )
                            }.filter { item ->
                                item.distance <= (config.proximity?.y ?: 0f) * 1000
                            }.sortedBy { item ->
                                item.distance
                            }.takeIf { item ->
                                item.isNotEmpty()
                            }?.let { item ->
                                runCatching {
                                    // Only stores within proximity.y kilometres are sent, so y =
                                    // 0.5 keeps distances up to 500 m, nearest first; nothing is
                                    // posted when none qualify, and runCatching keeps a failed
                                    // post from ending the loop.
                                    proximityRepository.performProximityNotificationPostSingle(
                                        deviceId = deviceId,
                                        shopList = item,
                                    ).await()
                                }
                            }
                        }
                    },
                )
            } else {
                // This emits a single item, then stays idle until one of the combined inputs
                // changes.
                flowOf(Unit)
            }
        }.filterOnlySuccess()

    /**
     * Returns the same flow instance, but each collector still starts its own combine and loops.
     */
    fun getProximitySessionFlow() = proximitySessionFlow

    /**
     * The period in milliseconds is proximity.t, falling back to 30 s when there is no proximity
     * config or t is null.
     */
    private fun RemoteConfigModel.getMainRoutinePeriod() =
        proximity?.t ?: DEFAULT_MAIN_ROUTINE_PERIOD

    private fun RemoteConfigModel.getSubRoutinePeriod() =
        proximity?.t2 ?: DEFAULT_SUB_ROUTINE_PERIOD

    /**
     * This loop never ends by itself and stops only when its collector is cancelled, for example
     * by flatMapLatest.
     */
    private fun getPositionTimerFlow(delay: Long): Flow<LatLng> = flow {
        while (true) {
            // Only an Available result yields a position; every other result is dropped.
            val position = geolocationRepository.requestPosition(true).takeIf {
                it is GeolocationResult.Available
            }?.let {
                (it as GeolocationResult.Available).position
            }

            // If no position is available, this round emits nothing.
            position?.also { emit(it) }

            // The wait runs even after a failed request, so retries keep the same period.
            delay(delay)
        }
    }

    companion object {
        /* Default user routine (milliseconds)*/
        private const val DEFAULT_MAIN_ROUTINE_PERIOD = 30 * 1000L
        /**
         * The sub-routine default of 20 s is shorter than the main routine's 30 s, so distances
         * are rechecked more often than the store list is refreshed.
         */
        private const val DEFAULT_SUB_ROUTINE_PERIOD = 20 * 1000L
    }
}
