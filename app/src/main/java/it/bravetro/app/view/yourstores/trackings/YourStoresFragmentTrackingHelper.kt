package it.bravetro.app.view.yourstores.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.storehandler.tracking.AStoreHandlerTrackingHelper

import javax.inject.Inject

class YourStoresFragmentTrackingHelper @Inject constructor() : AStoreHandlerTrackingHelper() {
    /////////////////////////////////
    //////       PAGE          //////
    /////////////////////////////////

    fun trackStateVisualizzazioneITuoiNegozi() {
        TrackingManager.trackState("I tuoi negozi")
    }

    /////////////////////////////////
    //////       ACTION       //////
    /////////////////////////////////

    fun trackActionVaiAlPdvPreferito(anacanId: String?, cooperativeId: String?) {
        TrackingManager.trackAction(
            "CTA Vai al pdv preferito",
            TrackingManager.createCommonTrackingData().also {
                if (anacanId != null) it["IDNegozio"] = anacanId
                if (cooperativeId != null) it["IDCooperativa"] = cooperativeId
            }
        )
    }

    fun trackActionVaiAlPdvSalvato(anacanId: String?, cooperativeId: String?) {
        TrackingManager.trackAction(
            "CTA Vai al pdv salvato",
            TrackingManager.createCommonTrackingData().also {
                if (anacanId != null) it["IDNegozio"] = anacanId
                if (cooperativeId != null) it["IDCooperativa"] = cooperativeId
            }
        )
    }

    fun trackActionCercaIlNegozio() {
        // Sent without a data map, so no store ids are attached.
        TrackingManager.trackAction("CTA Cerca il negozio")
    }


    ///////////////////////////////////
    ////////    PREFERRED PDV    ///////
    ///////////////////////////////////
    override fun trackActionTapSuIconaCuorePdvReplaceAdd() {
        // The page name passed here is the only thing that separates this screen's preferred-store
        // events from those of the store detail screen.
        TrackingManager.STORE_DETAILS.trackActionTapSuIconaCuorePdvReplaceAdd("I tuoi negozi")
    }

    override fun trackActionTapSuIconaCuorePdvReplaceRemove() {
        TrackingManager.STORE_DETAILS.trackActionTapSuIconaCuorePdvReplaceRemove(
                "I tuoi negozi",
                "CTA cambio Pdv preferito o rimozione Pdv salvato"
        )
    }

    override fun trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv() {
        TrackingManager.STORE_DETAILS.trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv("I tuoi negozi")
    }

    override fun trackStateOpzioniCambioPdvPreferitoORimozionePdv() {
        TrackingManager.STORE_DETAILS.trackStateOpzioniCambioPdvPreferitoORimozionePdv("I tuoi negozi", "Opzioni di cambio Pdv preferito o rimozione Pdv salvato")
    }

    override fun trackActionCTASostituisciIlTuoNegozioPreferito() {
        TrackingManager.STORE_DETAILS.trackActionCTASostituisciIlTuoNegozioPreferito("I tuoi negozi")
    }

    override fun trackActionCTASostituisciIlTuoNegozioPreferitoORimozionePdv() {
        // Uses the same STORE_DETAILS method as trackActionCTASostituisciIlTuoNegozioPreferito,
        // with an extra label as the second argument.
        TrackingManager.STORE_DETAILS.trackActionCTASostituisciIlTuoNegozioPreferito("I tuoi negozi", "CTA Sostituisci il tuo negozio preferito")
    }

    override fun trackActionCTAAggiungiAllaListaDeiNegoziSalvati(anacanId: String, idCooperative: String) {
        // Unlike the go-to actions above, the save and remove overrides take non-null ids and pass
        // them unchanged to STORE_DETAILS.
        TrackingManager.STORE_DETAILS.trackActionCTAAggiungiAllaListaDeiNegoziSalvati("I tuoi negozi", anacanId, idCooperative)
    }

    override fun trackActionCTARimuoviDallaListaDeiNegoziSalvati(anacanId: String, idCooperative: String) {
        TrackingManager.STORE_DETAILS.trackActionCTARimuoviDallaListaDeiNegoziSalvati("I tuoi negozi", anacanId, idCooperative)
    }


}
