package it.bravetro.app.view.storehandler.tracking

/**
 * Tracking helper for event related to store handler feature.
 */
abstract class AStoreHandlerTrackingHelper
{
    /**
     * Track "Azione: TAP su CTA o menù a tendina -> Sostituisci il tuo negozio preferito"
     */
    abstract fun trackActionCTASostituisciIlTuoNegozioPreferito()

    /**
     * Track "Azione: TAP su CTA o menù a tendina -> Sostituisci il tuo negozio preferito o rimozione PDV"
     */
    abstract fun trackActionCTASostituisciIlTuoNegozioPreferitoORimozionePdv()

    /**
     * Track "Azione: TAP su icona a cuore (pdv) sostitui"
     */
    abstract fun trackActionTapSuIconaCuorePdvReplaceAdd()

    /**
     * Track "Azione: TAP su icona a cuore (pdv) sostitui rimozione aggiunto"
     */
    abstract fun trackActionTapSuIconaCuorePdvReplaceRemove()

    /**
     * Track "Azione: Tap su CTA -> “Aggiungi alla lista dei negozi salvati” "
     */
    abstract fun trackActionCTAAggiungiAllaListaDeiNegoziSalvati(anacanId: String, idCooperative: String)

    /**
     * Track "Azione: Tap su CTA -> “Rimuovi alla lista dei negozi salvati” "
     */
    abstract fun trackActionCTARimuoviDallaListaDeiNegoziSalvati(anacanId: String, idCooperative: String)

    /**
     * Track "Stato: opzioni di cambio del PDV preferito + modalità di salvataggio di un PDV"
     */
    abstract fun trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv()

    /**
     * Track "Stato: opzioni di cambio del PDV preferito + rimozione di un PDV salvato"
     */
    abstract fun trackStateOpzioniCambioPdvPreferitoORimozionePdv()
}
