/*
 * Reports the end states of the favourite store change flow to TrackingManager. Each state is
 * built from common page data under the "Modalità di salvataggio Pdv" section, with its own step
 * label and a "1" value. The save and removal states also add the store and cooperative
 * identifiers before sending. Callers pick the method that matches the outcome.
 */
package it.bravetro.app.view.storehandler.tracking

import it.bravetro.app.tracking.TrackingManager

/**
 * Has the only purpose to track events for FavouriteStoreChangedStoreFragment
 */
class FavouriteStoreChangedStoreFragmentTrackingHelper
{
    /**
     * Tracks the confirmation of the favourite store change
     */
    fun trackStateConfermaCambioPdvPreferito()
    {
        // This is the only state without store identifiers, so the common page data is sent
        // unchanged.
        TrackingManager.trackState(
            "Conferma cambio Pdv preferito",
            TrackingManager.createCommonPageTrackingData(
                "Modalità di salvataggio Pdv",
                "End - Conferma cambio Pdv preferito",
                "1"
            ))
    }

    /**
     * Tracks the confirmation of a saved store
     */
    fun trackStateConfermaSalvataggioPdv(anacanId: String, cooperativeId: String)
    {
        TrackingManager.trackState(
            "Conferma salvataggio Pdv",
            TrackingManager.createCommonPageTrackingData(
                "Modalità di salvataggio Pdv",
                "End - Conferma salvataggio Pdv",
                "1"
            ).apply() {
                // The identifiers are set inside apply, so they are sent in the same tracking data
                // as the common page fields.
                this["IDNegozio"] = anacanId
                this["IDCooperativa"] = cooperativeId
            })
    }

    /**
     * Tracks the confirmation of a saved store removal
     */
    fun trackStateConfermaRimozionePdvSalvato(anacanId: String, cooperativeId: String)
    {
        TrackingManager.trackState(
            "Conferma rimozione Pdv salvato",
            TrackingManager.createCommonPageTrackingData(
                "Modalità di salvataggio Pdv",
                "End - Conferma rimozione Pdv salvato",
                "1"
            ).apply() {
                this["IDNegozio"] = anacanId
                this["IDCooperativa"] = cooperativeId
            })
    }
}
