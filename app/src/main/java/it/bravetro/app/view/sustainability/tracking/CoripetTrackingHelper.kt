/*
 * Sends analytics events for the CORIPET sustainability flow. Each method makes one call to
 * TrackingManager: trackState when a screen is shown, or trackAction when the user taps something.
 * Every event starts from the map that TrackingManager.createCommonTrackingData() returns and adds
 * the key "Iniziativa Sostenibilita". That value is the fixed text "CORIPET" in every method
 * except the error event, which takes it from its caller. The class keeps no state, so the methods
 * can be called in any order. Calling a method again sends its event again.
 */
package it.bravetro.app.view.sustainability.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

/**
 * There are no constructor parameters and no fields, so an injected instance holds nothing between
 * calls.
 */
class CoripetTrackingHelper @Inject constructor() {

    /**
     * Evento associato all'entrata dell’utente nella pagina di landing
     * dell’iniziativa CORIPET
     */

    fun trackPage_Sustainability_Sostenibilita_Guest_Accedi_Registrati() {
        // The landing screen for guests sends only the common data plus the initiative key. The
        // screen name is this fixed literal.
        TrackingManager.trackState(
            stateName = "Sostenibilita_Guest_Accedi_registrati",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA "Ok"
     */
    fun trackAction_Sustainability_Sostenibilita_Guest_Cta_Ok() {
        // Together with the "Non ora" action below, this covers the two choices on the guest
        // screen. Both send the same context data and differ only in the action name.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_Guest_CTA_Ok",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA "Non ora"
     */
    fun trackAction_Sustainability_Sostenibilita_Guest_Cta_Non_Ora() {
        // This is the "Non ora" choice. Its action name ends in lowercase "ora", and it is sent
        // exactly as written here.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_Guest_CTA_Non_ora",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento associato alla pregistrazione della Carta Insieme
     */
    fun trackPage_Sustainability_Sostenibilita_Light_Carta_Insieme() {
        // This screen is the preregistration of the Carta Insieme.
        TrackingManager.trackState(
            stateName = "Sostenibilita_Light_Carta_Insieme",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA "Richiedi la tua carta"
     */
    fun trackAction_Sustainability_Sostenibilita_Light_Inserisci_Richiedi_Ci() {
        // The action name has an uppercase "CI" that is spelled out in the literal. It is not
        // built from the method name.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_Light_Inserisci_Richiedi_CI",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento associato all’entrata nella pagina di Associa Carta
     */
    fun trackPage_Sustainability_Sostenibilita_Associazione_Carta_Insieme() {
        TrackingManager.trackState(
            stateName = "Sostenibilita_Associazione_Carta_Insieme",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA per accedere all’App Coripet
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_App_Coripet_App() {
        // This sends the same action name as the store method below. Only the "Exit Link" value
        // tells the two taps apart.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_App_Coripet",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                    // "Exit Link" holds a fixed destination label, not a URL. For example, this
                    // tap sends "App Coripet" and the store tap sends "Store Applicazioni", both
                    // under "Sostenibilita_CTA_App_Coripet".
                    put(
                        "Exit Link",
                        "App Coripet"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA per accedere all’App Coripet su Store
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_App_Coripet_Store() {
        // This is the twin of the app CTA above: the action name is the same and only the exit
        // label differs.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_App_Coripet",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                    // The fixed label for the store destination.
                    put(
                        "Exit Link",
                        "Store Applicazioni"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA "Scopri i PDV abilitati"
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_Scopri_Pdv_Abilitati() {
        // This tap has no exit link and carries only the initiative key.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_Scopri_PDV_abilitati",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento associato all'entrata dell’utente nella dashboard dell’iniziativa Coripet
     */
    fun trackPage_Sustainability_Sostenibilita_Dashboard() {
        // This is the dashboard screen. The two coupon CTAs below are the taps on this screen.
        TrackingManager.trackState(
            stateName = "Sostenibilita_Dashboard",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA “Ottieni coupon” all'interno della dashboard CORIPET
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_Ottieni_Coupon() {
        // The "Ottieni coupon" tap sends only the initiative key.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_Ottieni_coupon",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA “Vai ai tuoi coupon” all'interno della dashboard CORIPET
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_Vai_Ai_Tuoi_Coupon() {
        // The "Vai ai tuoi coupon" tap differs from the one above only in its action name.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_Vai_ai_tuoi_coupon",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "CORIPET"
                    )
                }
        )
    }

    /**
     * Evento associato all'errore di sistema durante l'accesso all'iniziativa Coripet
     */
    fun trackPage_Sustainability_Errore_Sistema(
        initiativeRemoteLabel: String,
        initiativeLabel: String,
        errorMessage: String,
    ) {
        // Only one remote label is matched, and the when has no else branch. Any other
        // initiativeRemoteLabel sends nothing, and the method returns without a sign. For example,
        // passing "mobileapp_label_sustainability_coripet_section_card_title_label" sends "Errore
        // sistema", while any other string sends no event.
        when (initiativeRemoteLabel) {
            "mobileapp_label_sustainability_coripet_section_card_title_label" -> {
                TrackingManager.trackState(
                    stateName = "Errore sistema",
                    contextData = TrackingManager.createCommonTrackingData().apply {
                        // Here the initiative value comes from initiativeLabel, not from the fixed
                        // "CORIPET" used by the other methods.
                        put("Iniziativa Sostenibilita", initiativeLabel)
                        put("Nome Flusso", "Sostenibilita")
                        // The step text names the flow step where the error happened, and "Nome
                        // Flusso" groups it under Sostenibilita.
                        put("Step Flusso", "Accesso iniziativa Coripet")
                        // The step index is sent as the string "1", not as a number.
                        put("EvStepFlusso", "1")
                        // errorMessage is passed through unchanged.
                        put("Msg Errore", errorMessage)
                    }
                )
            }
        }

    }

}
