/*
 * Tracks the insurances section view and the exit to its website.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class MenuServicesInsurancesTrackingHelper @Inject constructor() {

    /**
     * Both the page state and the action's Nome Sezione entry use this value, so they always
     * report the same section name.
     */
    private val sectionName = "HeyBravetro Assicurazioni_Servizi"

    fun trackPage() {
        TrackingManager.trackState(
            stateName = sectionName,
        )
    }

    fun trackCTAGoToWebsite(url: String) {
        TrackingManager.trackAction(
            actionName = "CTA Vai a assicurazioni",
            contextData = mapOf(
                "Nome Sezione" to sectionName,
                "Exit Link" to url,
            )
        )
    }
}
