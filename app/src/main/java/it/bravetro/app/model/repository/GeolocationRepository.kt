package it.bravetro.app.model.repository

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Reads the device position through the fused location provider.
 */
class GeolocationRepository @Inject constructor(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val currentLocationRequest: CurrentLocationRequest,
    private val lastLocationRequest: LastLocationRequest,
) {

    /**
     * Without [forceCurrentPosition] a recent last known position is used when there is one;
     * otherwise, and always with it, a current fix is requested.
     */
    suspend fun requestPosition(forceCurrentPosition: Boolean = false): GeolocationResult =
        try {
            val location =
                (if (forceCurrentPosition) null else fusedLocationClient.getLastLocation(lastLocationRequest).await())
                    ?: fusedLocationClient.getCurrentLocation(currentLocationRequest, null).await()
            location
                ?.let { GeolocationResult.Available(LatLng(it.latitude, it.longitude)) }
                ?: GeolocationResult.Unavailable
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // No location permission (SecurityException) or the provider failed.
            Timber.d("Position not available: ${e.message}")
            GeolocationResult.Unavailable
        }

    suspend fun isPositionAvailable(): Boolean =
        try {
            fusedLocationClient.locationAvailability.await().isLocationAvailable
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

    /**
     * Asks the availability again each time the returned function is collected as a flow.
     */
    fun getPositionAvailabilityListener(): suspend () -> Boolean = ::isPositionAvailable
}
