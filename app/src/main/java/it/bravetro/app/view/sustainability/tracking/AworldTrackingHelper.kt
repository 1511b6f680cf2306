package it.bravetro.app.view.sustainability.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.fromBravetroApp

/**
 * Each method sends one fixed event. Every payload starts from createCommonTrackingData() and
 * always sets "Iniziativa Sostenibilita" to "Aworld".
 */
class AworldTrackingHelper {

    /**
     * Evento associato all'entrata dell’utente nella pagina di landing dell’iniziativa AWorld
     */
    fun trackPage_Sustainability_AWorld_Sosteniamo_il_futuro_guest() {
        TrackingManager.trackState(
            stateName = "Sosteniamo il futuro_HP_guest",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put("Iniziativa Sostenibilita", "Aworld")
                }
        )
    }

    /**
     * Evento al tap sulla CTA “Accedi”
     */
    fun trackAction_Sustainability_AWorld_Cta_Accedi() {
        TrackingManager.trackAction(
            actionName = "Sosteniamo il futuro_accedi",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "Aworld"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA “Registrati”
     */
    fun trackAction_Sustainability_AWorld_Cta_Registrati() {
        TrackingManager.trackAction(
            actionName = "Sosteniamo il futuro_registrati",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "Aworld"
                    )
                }
        )
    }

    /**
     * Evento associato all'apertura della pagina informativa sull’iniziativa
     */
    fun trackStatePaginaInformativaMissioniPerLAmbiente() {
        TrackingManager.trackState(
            stateName = "Missioni per l\u2019ambiente_Informazioni iniziativa",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "Aworld"
                    )
                    // The two page views and the Continua action add "Iniziativa_Community". The
                    // "Vai all’iniziativa" action does not.
                    put(
                        "Iniziativa_Community",
                        "Missioni per l\u2019ambiente"
                    )
                }
        )
    }

    /**
     * Evento al tap sulla CTA "Vai all’iniziativa" all'interno delle informazioni sull'iniziativa
     */
    fun trackActionTapSuCtaVaiAllIniziativa(url: String? = null) {
        TrackingManager.trackAction(
            actionName = "Missioni per l\u2019ambiente_CTA Vai all\u2019iniziativa",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "Aworld"
                    )
                    // "Exit Link" is added only when url is non-null and fromBravetroApp() returns
                    // non-null for it. Otherwise the event goes out without that key, and with the
                    // default url of null it is never added.
                    if (url != null && url.fromBravetroApp() != null) {
                        put(
                            "Exit Link",
                            url
                        )
                    }
                }
        )
    }

    /**
     * Evento associato all'apertura dell'informativa privacy
     */
    fun trackStateMissioniPerLAmbienteInformativaPrivacy() {
        TrackingManager.trackState(
            stateName = "Missioni per l\u2019ambiente_Informativa privacy",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "Aworld"
                    )
                    put(
                        "Iniziativa_Community",
                        "Missioni per l\u2019ambiente"
                    )
                }
        )
    }

    /**
     * Evento associato al tap sulla CTA "Continua" presente nell' informativa privacy del servizio
     */
    fun trackActionTapSuCtContinua(url: String?) {
        TrackingManager.trackAction(
            actionName = "Missioni per l\u2019ambiente_Informativa privacy CTA Continua",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        "Aworld"
                    )
                    // Same Exit Link rule as the "Vai all’iniziativa" action. Here url has no
                    // default, so every caller must pass it, even as null.
                    if (url != null && url.fromBravetroApp() != null) {
                        put(
                            "Exit Link",
                            url
                        )
                    }

                    put(
                        "Iniziativa_Community",
                        "Missioni per l\u2019ambiente"
                    )
                }

        )
    }

}
