/*
 * Reports screen views and taps in the leaflets and promotions area as analytics events through
 * TrackingManager. The state methods report which screen is shown, and the action methods report
 * taps. Each event carries context values keyed by shop and cooperative IDs. The tap actions share
 * a private map builder that adds the leaflet ID and exit link only when they are given. The
 * helper holds no state, and each call forwards at most one event.
 */
package it.bravetro.app.view.main.trackings

import it.bravetro.app.tracking.TrackingManager

class LeafletTrackingHelper {

    fun trackState_VisualizzazionePaginaVolantiniEPromozioni(idShop: String, idCooperative: String) {
        TrackingManager.trackState(
            stateName = "Volantini e promozioni",
            hashMapOf(
                "IDNegozio" to idShop,
                "IDCooperativa" to idCooperative
            )
        )
    }

    /**
     * The exit link is left null here, so the map holds three keys: IDNegozio, IDCooperativa and
     * IDVolantino.
     */
    fun trackAction_TapSuItemSingoloVolantino(idShop: String, idCooperative: String, idLeaflet: String) {
        TrackingManager.trackAction(
            actionName = "ITEM Volantino",
            contextData = getMapTapVolantino(idShop = idShop, idCooperative = idCooperative, idLeaflet = idLeaflet)
        )
    }

    /**
     * This is the only caller that passes exitLink, so it is the only event that carries the "Exit
     * Link" key.
     */
    fun trackAction_TapSuItemSfogliaSingoloVolantino(idShop: String, idCooperative: String, exitLink: String, idLeaflet: String) {
        TrackingManager.trackAction(
            actionName = "ITEM Sfoglia Volantino",
            contextData = getMapTapVolantino(idShop = idShop, idCooperative = idCooperative, exitLink = exitLink, idLeaflet = idLeaflet)
        )
    }

    /**
     * With no leaflet or link passed, the map has only the shop and cooperative keys.
     */
    fun trackAction_TapSuVoceAltrePromozioni(idShop: String, idCooperative: String) {
        TrackingManager.trackAction(
            actionName = "VOCE Altre promozioni",
            contextData = getMapTapVolantino(idShop = idShop, idCooperative = idCooperative)
        )
    }

    fun trackAction_TapSuVoceVolantini(idShop: String, idCooperative: String) {
        TrackingManager.trackAction(
            actionName = "VOCE Volantini",
            contextData = getMapTapVolantino(idShop = idShop, idCooperative = idCooperative)
        )
    }

    fun trackState_AltrePromozioniPdv(iDNegozio: String, idCooperative: String) {
        TrackingManager.trackState(
            stateName = "Altre promozioni in pdv",
            hashMapOf(
                "IDNegozio" to iDNegozio,
                "IDCooperativa" to idCooperative
            )
        )
    }

    fun trackAction_BannerPromozioniPdv(iDNegozio: String, idShop: String, idLeaflet: String) {
        TrackingManager.trackAction(
            actionName = "ITEM Volantino bassi e fissi_ALTRE PROMOZIONI",
            contextData = hashMapOf(
                "IDNegozio" to iDNegozio,
                "IDCooperativa" to idShop,
                "IDVolantino" to idLeaflet
            )
        )
    }

    fun trackState_AltrePromozioniNoResults(iDNegozio: String, idCooperative: String) {
        TrackingManager.trackState(
            stateName = "Altre promozioni nessun risultato",
            hashMapOf("IDNegozio" to iDNegozio, "IDCooperativa" to idCooperative)
        )
    }

    /**
     * When isVisible is false, nothing is tracked.
     */
    fun trackActionPlaceholderEmpty(isVisible: Boolean) {
        if (isVisible) {
            TrackingManager.trackAction(
                actionName = "Cortesia_Assenza dati locale",
                contextData = TrackingManager.createCommonTrackingData().apply {
                    this["Cortesia_Caso"] = "Offline"
                    // The section name is read from CURRENT_TRACK_STATE when this runs, so it
                    // names whatever state was tracked most recently.
                    this["NomeSezione"] = TrackingManager.CURRENT_TRACK_STATE
                }
            )
        }
    }

    /**
     * Builds tap context data. Optional keys are written only for non-null arguments, so leaving
     * an argument out drops the key rather than sending a null value.
     */
    private fun getMapTapVolantino(
        idShop: String,
        idCooperative: String,
        exitLink: String? = null,
        idLeaflet: String? = null,
    ): HashMap<String, String> {
        return hashMapOf(
            "IDNegozio" to idShop,
            "IDCooperativa" to idCooperative,
        ).apply {
            idLeaflet?.also { this["IDVolantino"] = idLeaflet }
            exitLink?.also { this["Exit Link"] = exitLink }
        }
    }
}
