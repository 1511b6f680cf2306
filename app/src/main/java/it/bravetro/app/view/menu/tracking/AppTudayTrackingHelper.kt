package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class AppTudayTrackingHelper @Inject constructor() {

    fun pageAppTuday() {
        TrackingManager.trackState(
            product = "Tuday_Prendi&Vai"
        )
    }

    /**
     * The tapped link is reported as the "Exit Link" property of the CTA action.
     */
    fun actionCTAGoToApp(uri: String) {
        TrackingManager.trackAction(
            product = "CTA_App_Tuday",
            properties = mapOf(
                "Exit Link" to uri
            )
        )
    }
}
