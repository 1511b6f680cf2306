/*
 * Reports the steps of the flow for changing the favourite store or saving a store (Pdv) to
 * TrackingManager. Each method builds common action or page data with the same flow name,
 * "Modalità di salvataggio Pdv", a step label that embeds the calling page name, and "1". It then
 * sends the data as an action or a state. The labels mark the order Start, Step 1, then Step 2a or
 * Step 2b, and the two Step 2b methods also attach store and cooperative IDs.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager

object InnerTrackingManager_StoreDetails {

    /**
     * The Add and Remove variants differ only in the step label (salvataggio vs rimozione Pdv
     * salvato) and share the default action name, so the label is what tells them apart. pageName
     * is inserted as is, so "Home" gives "Start - CTA Cambio Pdv preferito o salvataggio Pdv da
     * Home".
     */
    fun trackActionTapSuIconaCuorePdvReplaceAdd(
            pageName: String,
            action: String = "CTA cambio Pdv preferito o salvataggio Pdv"
    ) {
        TrackingManager.trackAction(
                action,
                TrackingManager.createCommonActionTrackingData(
                        "Modalità di salvataggio Pdv",
                        "Start - CTA Cambio Pdv preferito o salvataggio Pdv da $pageName",
                        "1"
                )
        )
    }

    fun trackActionTapSuIconaCuorePdvReplaceRemove(
            pageName: String,
            action: String = "CTA cambio Pdv preferito o salvataggio Pdv"
    ) {
        TrackingManager.trackAction(
                action,
                TrackingManager.createCommonActionTrackingData(
                        "Modalità di salvataggio Pdv",
                        "Start - CTA Cambio Pdv preferito o rimozione Pdv salvato da $pageName",
                        "1"
                )
        )
    }

    /**
     * Page-state counterpart of the Start action, built with createCommonPageTrackingData. Both
     * Step 1 methods share the same default state name, so only the label separates saving from
     * removal.
     */
    fun trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv(
            pageName: String,
            action: String = "Opzioni di cambio Pdv preferito o salvataggio Pdv"
    ) {
        TrackingManager.trackState(
                action,
                TrackingManager.createCommonPageTrackingData(
                        "Modalità di salvataggio Pdv",
                        "Step 1 - Opzioni di Cambio Pdv preferito o salvataggio Pdv da $pageName",
                        "1"
                )
        )
    }

    fun trackStateOpzioniCambioPdvPreferitoORimozionePdv(
            pageName: String,
            action: String = "Opzioni di cambio Pdv preferito o salvataggio Pdv"
    ) {
        TrackingManager.trackState(
                action,
                TrackingManager.createCommonPageTrackingData(
                        "Modalità di salvataggio Pdv",
                        "Step 1 - Opzioni di Cambio Pdv preferito o rimozione Pdv salvato da $pageName",
                        "1"
                )
        )
    }

    /**
     * Step 2a covers replacing the favourite store, and this branch sends no store or cooperative
     * IDs.
     */
    fun trackActionCTASostituisciIlTuoNegozioPreferito(
            pageName: String,
            action: String = "CTA Sostituisci il tuo negozio preferito"
    ) {
        TrackingManager.trackAction(
                action,
                TrackingManager.createCommonActionTrackingData(
                        "Modalità di salvataggio Pdv",
                        "Step 2a - Cambio Pdv preferito da $pageName",
                        "1"
                )
        )
    }

    /**
     * The map is written to after creation, so createCommonActionTrackingData must return a
     * mutable map. IDNegozio takes anacanId, and the action name is fixed here rather than passed
     * in.
     */
    fun trackActionCTAAggiungiAllaListaDeiNegoziSalvati(
            pageName: String,
            anacanId: String,
            cooperativeId: String
    ) {
        val trackingData = TrackingManager.createCommonActionTrackingData(
                "Modalità di salvataggio Pdv",
                "Step 2b - Salvataggio Pdv da $pageName",
                "1"
        )

        trackingData["IDNegozio"] = anacanId
        trackingData["IDCooperativa"] = cooperativeId

        TrackingManager.trackAction("CTA Aggiungi alla lista dei negozi salvati", trackingData)
    }

    /**
     * Mirrors the save method, with the removal label and its own fixed action name. Both methods
     * are labelled Step 2b.
     */
    fun trackActionCTARimuoviDallaListaDeiNegoziSalvati(
            pageName: String,
            anacanId: String,
            cooperativeId: String
    ) {
        val trackingData = TrackingManager.createCommonActionTrackingData(
                "Modalità di salvataggio Pdv",
                "Step 2b - Rimozione Pdv salvato da $pageName",
                "1"
        )

        trackingData["IDNegozio"] = anacanId
        trackingData["IDCooperativa"] = cooperativeId

        TrackingManager.trackAction("CTA Rimuovi dalla lista dei negozi salvati", trackingData)
    }

}
