/*
 * Sends analytics for the Bravetro services screen: one page state, one access action, and two
 * item taps. The two item taps go through a shared private builder and differ only in the
 * component label.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager

class BravetroServicesTrackingHelper {

    fun trackState_BravetroServices() {
        TrackingManager.trackState("Servizi Bravetro")
    }

    fun trackAction_Accesso_Scelta_banco() {
        TrackingManager.trackAction("DT_Accesso scelta banco")
    }

    fun trackAction_ItemBravetroServicesComponentBooksBooking() {
        trackAction_ItemComponenteServiziBravetro(
            "Prenotazione libri"
        )
    }

    fun trackActionItemBravetroServicesComponentDigitalTicketing() {
        trackAction_ItemComponenteServiziBravetro(
            "Code virtuali banchi"
        )
    }

    /**
     * Starts from the common tracking data and adds the tapped component under Componente, so both
     * item taps share one action name.
     */
    private fun trackAction_ItemComponenteServiziBravetro(component: String) {
        TrackingManager.trackAction(
            "ITEM Componente Servizi Bravetro",
            TrackingManager.createCommonTrackingData().apply {
                put("Componente", component)
            }
        )
    }
}
