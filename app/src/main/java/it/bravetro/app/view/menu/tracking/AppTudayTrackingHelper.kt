/*
 * Reports the Tuday screen view and the tap on its call-to-action that leads out to the app.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class AppTudayTrackingHelper @Inject constructor() {

    fun pageAppTuday() {
        TrackingManager.trackState(
            stateName = "Tuday_Prendi&Vai"
        )
    }

    fun actionCTAGoToApp(uri: String) {
        // The exit URI is sent as the single context entry.
        TrackingManager.trackAction(
            actionName = "CTA_App_Tuday",
            contextData = mapOf(
                "Exit Link" to uri
            )
        )
    }
}
