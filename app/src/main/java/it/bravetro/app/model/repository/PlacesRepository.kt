package it.bravetro.app.model.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.data.PlaceSuggestion
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Address search and geocoding through the platform Geocoder. A suggestion's place id is its full
 * address line, which geocodes back to the place.
 */
class PlacesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
) {

    private val geocoder: Geocoder get() = Geocoder(context, Locale.getDefault())

    @Suppress("DEPRECATION")
    suspend fun getAddressListSuspend(query: String): List<PlaceSuggestion> = withContext(dispatcher) {
        geocoder.getFromLocationName(query, MAX_RESULTS)
            .orEmpty()
            .mapNotNull { address -> address.getAddressLine(0)?.let { PlaceSuggestion(it, it) } }
    }

    /**
     * Throws when the place can no longer be found.
     */
    @Suppress("DEPRECATION")
    suspend fun getReverseGeocodingByPlaceIdSuspend(placeId: String): LatLng = withContext(dispatcher) {
        val address = checkNotNull(geocoder.getFromLocationName(placeId, 1)?.firstOrNull()) {
            "No place found for $placeId"
        }
        LatLng(address.latitude, address.longitude)
    }

    /**
     * Throws when no address is known for the position.
     */
    @Suppress("DEPRECATION")
    suspend fun getGeocodingAddressSuspend(point: LatLng): Address = withContext(dispatcher) {
        checkNotNull(geocoder.getFromLocation(point.latitude, point.longitude, 1)?.firstOrNull()) {
            "No address found for $point"
        }
    }

    companion object {
        private const val MAX_RESULTS = 5
    }
}
