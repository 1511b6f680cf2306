/*
 * Records the offers page view and taps on its list entries.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager

class OffersTrackingManager {

    fun trackState_Offerte() {
        TrackingManager.trackState(
            "Offerte"
        )
    }

    fun tapSuVoceElencoOfferte(component: String) {
        // The context holds only the tapped entry, without the common tracking data that other
        // helpers start from.
        TrackingManager.trackAction(
            "VOCE Elenco Offerte",
            mapOf(
                "Elenco voci" to component
            )
        )
    }

}
