package it.bravetro.app.view.sustainability.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

/**
 * Tracciamento della verifica installazione App Coripet
 */
class CoripetCouponRequestFailedTrackingHelper @Inject constructor() {

    /**
     * Evento associato all’errore di sistema durante la verifica dell’installazione dell’App CORIPET
     */
    fun trackPage_Sustainability_Errore_Sistema(
        errorMessage: String,
    ) {
        // Shares the "Errore sistema" label and "EvStepFlusso" = "1" with the Coripet access
        // error. Only "Step Flusso" sets the installation check apart.
        TrackingManager.trackState(
            stateName = "Errore sistema",
            contextData = TrackingManager.createCommonTrackingData().apply {
                put("Iniziativa Sostenibilita", "CORIPET")
                put("Nome Flusso", "Sostenibilita")
                put("Step Flusso", "Verifica installazione App Coripet")
                put("EvStepFlusso", "1")
                // errorMessage is forwarded unchanged as the error text.
                put("Msg Errore", errorMessage)
            }
        )
    }

    /**
     * Evento associato al tap sulla CTA Continua verso lo store
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_Continua_App_Store() {
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_Continua_App_Store",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put("Iniziativa Sostenibilita", "CORIPET")
                }
        )
    }
}
