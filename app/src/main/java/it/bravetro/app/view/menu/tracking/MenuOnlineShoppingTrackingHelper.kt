/*
 * Records a single page view for the online shopping menu entry, without context data.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class MenuOnlineShoppingTrackingHelper @Inject constructor() {

    fun trackState_SpesaOnline() {
        TrackingManager.trackState(
            "Spesa Online"
        )
    }
}
