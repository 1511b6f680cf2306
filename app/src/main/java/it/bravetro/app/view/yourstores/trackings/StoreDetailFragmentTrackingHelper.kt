/*
 * Records analytics for the store detail screen through TrackingManager. Page views choose between
 * two payloads, depending on whether the screen was reached from shop search. Actions build a
 * common data map and then add the shop and cooperative ids before sending it. The overridden
 * preferred/saved store methods forward to TrackingManager.STORE_DETAILS with "Scheda Negozio" as
 * the page name. The helper holds no state of its own, so each method can be called on its own.
 */
package it.bravetro.app.view.yourstores.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.interfaces.IHeyBravetroRedirectorTrackingHelper
import it.bravetro.app.view.storehandler.tracking.AStoreHandlerTrackingHelper

import javax.inject.Inject

class StoreDetailFragmentTrackingHelper @Inject constructor() : AStoreHandlerTrackingHelper(), IHeyBravetroRedirectorTrackingHelper {

    /////////////////////////////////
    //////      ACTIONS        //////
    /////////////////////////////////
    override fun trackAction_LinkSpesaOnline(trackInterno: String, trackExitLink: String, idBusiness: String) {
        // The qualified super call runs the IHeyBravetroRedirectorTrackingHelper implementation, not
        // one inherited from AStoreHandlerTrackingHelper.
        super<IHeyBravetroRedirectorTrackingHelper>.trackAction_LinkSpesaOnline(trackInterno, trackExitLink, idBusiness)
    }

    /////////////////////////////////
    //////       PAGES         //////
    /////////////////////////////////
    fun trackPage_ShopCardSN(fromShopSearch: Boolean, idShop: String, idCooperative: String) {
        // When fromShopSearch is true, the view is tagged with the shop-search funnel values;
        // otherwise the common page data is built from three empty strings. Example:
        // trackPage_ShopCardSN(false, "12", "3") sends "Scheda Negozio" with IDNegozio=12 and
        // IDCooperativa=3, and no funnel values.
        if (fromShopSearch) {
            trackPage_ShopCard("Scheda Negozio", idShop, idCooperative)
        } else {
            trackPage_ShopCardSN("Scheda Negozio", idShop, idCooperative)
        }
    }

    /**
     * Uses the same branching as trackPage_ShopCardSN with the distributor page name, so
     * distributor cards reached from search get the same funnel labels as shop cards.
     */
    fun trackPage_DistributoreCardSN(fromShopSearch: Boolean, idShop: String, idCooperative: String) {
        if (fromShopSearch) {
            trackPage_ShopCard("Scheda distributore", idShop, idCooperative)
        } else {
            trackPage_ShopCardSN("Scheda distributore", idShop, idCooperative)
        }
    }

    fun trackAction_ItemOffersSN(idShop: String, idCooperative: String) {
        // The three empty strings leave the common fields blank. Because also returns the same map
        // after the lambda runs, the ids are already in it when trackAction receives it.
        TrackingManager.trackAction("ITEM offerte", TrackingManager.createCommonActionTrackingData("", "", "").also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    fun trackAction_ItemInfoSN(idShop: String, idCooperative: String) {
        TrackingManager.trackAction("ITEM Info", TrackingManager.createCommonActionTrackingData("", "", "").also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    fun trackAction_ItemBuyOnlineSN(idShop: String, idCooperative: String) {
        TrackingManager.trackAction("ITEM Spesa Online", TrackingManager.createCommonActionTrackingData("", "", "").also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    fun trackAction_ItemShopComponentBooksBooking(idShop: String, idCooperative: String, url: String) {
        // Books booking and digital ticketing share this event name. Only the Componente value
        // tells them apart, and only books booking adds an Exit Link.
        TrackingManager.trackAction("ITEM Componente Scheda Negozio", TrackingManager.createCommonActionTrackingData("", "", "").also {
            it["Componente"] = "Prenotazione libri"
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
            it["Exit Link"] = url
        })
    }

    fun trackAction_ItemShopComponentDigitalTicketing(idShop: String, idCooperative: String) {
        TrackingManager.trackAction("ITEM Componente Scheda Negozio", TrackingManager.createCommonActionTrackingData("", "", "").also {
            it["Componente"] = "Code virtuali banchi"
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    fun trackAction_ItemPrezziCarburanteSN(idShop: String, idCooperative: String) {
        TrackingManager.trackAction("ITEM Prezzi carburante", TrackingManager.createCommonActionTrackingData("", "", "").also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    fun trackAction_Accesso_Scelta_banco() {
        // Sent without a data map, so this event carries no shop or cooperative id.
        TrackingManager.trackAction("DT_Accesso scelta banco")
    }


    fun trackActionTapSuBoxPdv(idShop: String, idCooperative: String) {
        TrackingManager.trackAction("BOX Selezione pdv", TrackingManager.createCommonActionTrackingData(
                "Scheda Negozio",
                "Interazioni con BOX Pdv nelle vicinanze",
                "1"
        ).also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    fun trackActionTapSuCardNegozioSpecializzato(stepFlow: String, idShop: String, idCooperative: String) {
        // stepFlow is put into the label through String.format. With stepFlow "Ottico", the label
        // becomes "Interazioni con Card Ottico".
        TrackingManager.trackAction("Tap Card Negozio Specializzato", TrackingManager.createCommonActionTrackingData(
                "Scheda Negozio",
                "Interazioni con Card %s".format(stepFlow),
                "1"
        ).also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    /////////////////////////////////
    //////    PREFERRED PDV    ///////
    /////////////////////////////////
    override fun trackActionTapSuIconaCuorePdvReplaceAdd() {
        TrackingManager.STORE_DETAILS.trackActionTapSuIconaCuorePdvReplaceAdd("Scheda Negozio")
    }

    override fun trackActionTapSuIconaCuorePdvReplaceRemove() {
        TrackingManager.STORE_DETAILS.trackActionTapSuIconaCuorePdvReplaceRemove(
                "Scheda Negozio",
                "CTA cambio Pdv preferito o rimozione Pdv salvato"
        )
    }

    override fun trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv() {
        TrackingManager.STORE_DETAILS.trackStateOpzioniCambioPdvPreferitoOSalvataggioPdv("Scheda Negozio")
    }

    override fun trackStateOpzioniCambioPdvPreferitoORimozionePdv() {
        TrackingManager.STORE_DETAILS.trackStateOpzioniCambioPdvPreferitoORimozionePdv("Scheda Negozio", "Opzioni di cambio Pdv preferito o rimozione Pdv salvato")
    }

    override fun trackActionCTASostituisciIlTuoNegozioPreferito() {
        TrackingManager.STORE_DETAILS.trackActionCTASostituisciIlTuoNegozioPreferito("Scheda Negozio")
    }

    override fun trackActionCTASostituisciIlTuoNegozioPreferitoORimozionePdv() {
        // Calls the same STORE_DETAILS method as trackActionCTASostituisciIlTuoNegozioPreferito,
        // but adds a second label argument.
        TrackingManager.STORE_DETAILS.trackActionCTASostituisciIlTuoNegozioPreferito("Scheda Negozio", "CTA Sostituisci il tuo negozio preferito")
    }


    override fun trackActionCTAAggiungiAllaListaDeiNegoziSalvati(anacanId: String, idCooperative: String) {
        TrackingManager.STORE_DETAILS.trackActionCTAAggiungiAllaListaDeiNegoziSalvati("Scheda Negozio", anacanId, idCooperative)
    }

    override fun trackActionCTARimuoviDallaListaDeiNegoziSalvati(anacanId: String, idCooperative: String) {
        TrackingManager.STORE_DETAILS.trackActionCTARimuoviDallaListaDeiNegoziSalvati("Scheda Negozio", anacanId, idCooperative)
    }

    /////////////////////////////////
    //////     PRIVATE          ///////
    /////////////////////////////////
    private fun trackPage_ShopCard(pageName: String, idShop: String, idCooperative: String) {
        // Reached only from the fromShopSearch branches. It fills the common page data with the
        // search funnel values before adding the ids.
        TrackingManager.trackState(pageName, TrackingManager.createCommonPageTrackingData(
                "Ricerca Negozio",
                "End. Visualizzazione negozio",
                "1"
        ).also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }

    private fun trackPage_ShopCardSN(pageName: String, idShop: String, idCooperative: String) {
        // The common page data gets three empty strings here, and the ids are then added to that
        // same map.
        TrackingManager.trackState(pageName, TrackingManager.createCommonPageTrackingData("", "", "").also {
            it["IDNegozio"] = idShop
            it["IDCooperativa"] = idCooperative
        })
    }
}
