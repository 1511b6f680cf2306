/*
 * Sends the analytics events of the reports and suggestions screen. Two actions share the event
 * name "VOCE Segnalazioni clienti" and differ only in the parameters they attach.
 */
package it.bravetro.app.view.contactus.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class ReportAndSuggestionTrackingHelper @Inject constructor() {

    fun trackPage_VoiceSegnalation() = TrackingManager.trackState("Segnalazioni e suggerimenti")

    /**
     * Uses a fixed report name and an immutable map without the common action data.
     */
    fun trackAction_VoiceTravels(url: String) {
        val param = mapOf(
            "Nome Segnalazione" to "HeyBravetro Viaggi",
            "Exit Link" to url
        )
        TrackingManager.trackAction("VOCE Segnalazioni clienti", param)
    }


    /**
     * manda l'evento della voce di menù di una segnalazione clienti
     */
    fun trackAction_voiceSegnalationCustomers(segnalationName: String, url: String) {
        // The parameters start from the common action data and take the caller's report name.
        val param = TrackingManager.createCommonActionTrackingData("", "", "")
        param["NomeSegnalazione"] = segnalationName
        param["Exit Link"] = url
        TrackingManager.trackAction("VOCE Segnalazioni clienti", param)
    }
}
