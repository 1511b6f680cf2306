/*
 * Embeds a Google Maps SupportMapFragment in Compose. Whenever the fragment is updated, it is
 * handed to StoreLocatorMapsHelper, which requests a store snapshot at the given position and zoom
 * and receives onSnapshot.
 */
package it.bravetro.app.compose.widget

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.view.storelocator.maps.StoreLocatorMapsHelper

@Composable
fun MapSnapshot(
    position: LatLng,
    zoom: Int = 0,
    modifier: Modifier = Modifier,
    onSnapshot: () -> Unit = {}
) {
    // The lambda is remembered against position, zoom and onSnapshot, so the same instance is
    // reused until one of them changes.
    val onFragmentReady: (SupportMapFragment) -> Unit =
        remember(position, zoom, onSnapshot) {
            { fragment ->
                StoreLocatorMapsHelper(fragment).getStoreSnapshot(position, zoom, onSnapshot)
            }
        }

    // onUpdate receives the created fragment, and rememberFragmentState keeps the fragment's saved
    // state across recompositions.
    AndroidFragment<SupportMapFragment>(
        arguments = Bundle.EMPTY,
        onUpdate = onFragmentReady,
        modifier = modifier,
        fragmentState = rememberFragmentState()
    )
}
