/*
 * Reports change-password analytics through the static TrackingManager. The save tap is sent as an
 * action, and success or failure is sent as a state. A failure also records the flow, the step,
 * the error message and an error flag of "1".
 */
package it.bravetro.app.view.profile.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class ChangePasswordFragmentTrackingHelper @Inject constructor() {

    fun tapSuCtaSalva() {
        TrackingManager.trackAction(
            CTA_SALVA,
            mapOf(
                "Nome Sezione" to CAMBIA_PASSWORD,
            )
        )
    }

    fun modalePasswordModificata() {
        TrackingManager.trackState("Password modificata correttamente")
    }

    /**
     * "Step Flusso" reuses the save CTA name, which ties the failure to the save tap.
     */
    fun modalePasswordNonModificata(errorMsg: String) {
        TrackingManager.trackState(
            "Errore sistema", mapOf(
                "Nome Flusso" to CAMBIA_PASSWORD,
                "Step Flusso" to CTA_SALVA,
                "evErroreSistema" to "1",
                "Msg Errore" to errorMsg,
            )
        )
    }

    companion object {
        const val CTA_SALVA = "CTA salva"
        const val CAMBIA_PASSWORD = "Cambia Password"
    }
}
