package it.bravetro.app.model.repository

import com.google.android.gms.maps.model.LatLng

/**
 * Outcome of a position request: [Available] carries the position, [Unavailable] means none could
 * be had (no permission, location off, no fix), [Invalid] means not asked yet.
 */
sealed class GeolocationResult {
    data class Available(val position: LatLng) : GeolocationResult()
    data object Unavailable : GeolocationResult()
    data object Invalid : GeolocationResult()
}
