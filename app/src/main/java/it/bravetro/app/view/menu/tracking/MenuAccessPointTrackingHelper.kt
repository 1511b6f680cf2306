/*
 * Reports page views and taps on the menu's service list, and as a singleton one instance serves
 * every injection site. The two list-entry taps reuse one private builder that adds the chosen
 * entry to the common tracking data.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuAccessPointTrackingHelper @Inject constructor() {

    fun trackAction_VoceElencoServiziContattaci() {
        trackAction_VoceElencoServizi("Contattaci")
    }

    fun trackAction_VoceElencoServiziServiziBravetro() {
        trackAction_VoceElencoServizi("Servizi Bravetro")
    }

    fun trackAction_VocSpesaSelf() {
        TrackingManager.trackAction("VOCE Spesa Self")
    }

    fun trackPage_otherMenu() {
        TrackingManager.trackState("Servizi")
    }

    /**
     * @param voceIsLowerCase whether the key is sent as "Elenco voci" or "Elenco Voci"
     */
    private fun trackAction_VoceElencoServizi(component: String, voceIsLowerCase: Boolean = true) {
        TrackingManager.trackAction(
            "VOCE Elenco Servizi",
            TrackingManager.createCommonTrackingData().apply {
                // Both callers keep the default, so the key sent is always "Elenco voci"; passing
                // false switches it to the capitalised spelling.
                val key =
                    if (voceIsLowerCase) "Elenco voci"
                    else "Elenco Voci"
                put(key, component)
            }
        )
    }
}
