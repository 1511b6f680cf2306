/*
 * Turns store-locator screen events into analytics calls on TrackingManager: page views go through
 * trackState and taps go through trackAction. Every call passes the same leading values: a state
 * or action name, CDV_RICERCA_NEGOZIO, a step or interaction label, and CDV_1. These are followed
 * by context-data pairs built from the arguments. The object holds no mutable state, so calls can
 * be made in any order. Pin labels come from getContextDataValue. The parapharmacy and optician
 * list fragments are left out of the generic "Scegli pdv" states and are reported instead by
 * risultatiFiltriStoreLocatorConcept.
 */
package it.bravetro.app.tracking.inner

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.stores.extensions.ShopType

object InnerTrackingManagerStoreLocator {

    // STATE NAMES
    private const val STATE_FILTRI_STORE_LOCATOR = "Filtri Store Locator"
    /**
     * Same text as CDV_RISULTATI_FILTRI_STORE_LOCATOR, but this one is sent as a state name, while
     * that one is sent as the "Lista pdv" value in filtered pin and box taps.
     */
    private const val STATE_RISULTATI_FILTRI_STORE_LOCATOR = "Risultati filtri Store Locator"
    private const val STATE_SCEGLI_PDV = "Scegli pdv"

    // ACTION NAMES
    private const val ACTION_BOX_SELEZIONE_PDV = "BOX Selezione Pdv"
    private const val ACTION_CTA_CERCA_IN_QUESTA_ZONA = "CTA Cerca in questa zona"
    private const val ACTION_CTA_MOSTRA_RISULTATI_FILTRI_STORE_LOCATOR = "CTA Mostra risultati filtri Store Locator"
    private const val ACTION_SCHEDA_NEGOZIO_CTA_INDICAZIONI = "Scheda Negozio_CTA Indicazioni"
    private const val ACTION_SCHEDA_NEGOZIO_PIN_PDV = "Scheda Negozio_PIN Pdv"
    private const val ACTION_STORE_LOCATOR_CTA_INDICAZIONI = "Store Locator_CTA Indicazioni"
    private const val ACTION_STORE_LOCATOR_CTA_VEDI_LISTA = "Store Locator_CTA Vedi Lista"
    private const val ACTION_STORE_LOCATOR_CTA_VEDI_MAPPA = "Store Locator_CTA Vedi Mappa"
    private const val ACTION_STORE_LOCATOR_FILTRO = "Store Locator_Filtro"
    private const val ACTION_STORE_LOCATOR_PIN_PDV = "Store Locator_PIN Pdv"
    private const val ACTION_STORE_LOCATOR_ZOOM_IN = "Store Locator_Zoom in"
    private const val ACTION_STORE_LOCATOR_ZOOM_OUT = "Store Locator_Zoom out"

    // CONTEXT DATA NAMES
    private const val CDN_CATEGORIA_FILTRO_STORE_LOCATOR = "Categoria Filtro Store Locator"
    private const val CDN_DETTAGLIO_CATEGORIA_FILTRO_STORE_LOCATOR = "Dettaglio Categoria Filtro Store Locator"
    private const val CDN_LISTA_PDV = "Lista pdv"
    private const val CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR = "Modalità visualizzazione Store Locator"
    /**
     * The count of stores goes under different keys depending on the event: "N. pdv" for the
     * prefilled page, "Num pdv lista" for the manual page, and this key for the filtered-results
     * states.
     */
    private const val CDN_NUMERO_RISULTATI_RICERCA = "NumeroRisultatiRicerca"
    private const val CDN_NUM_PDV_LISTA = "Num pdv lista"
    private const val CDN_N_PDV = "N. pdv"
    private const val CDN_PDV_RICERCATO = "Pdv ricercato"
    private const val CDN_PIN_PDV = "PIN Pdv"

    // CONTEXT DATA VALUES
    private const val CDV_1 = "1"
    private const val CDV_INSEGNE = "Insegne"
    private const val CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR = "Interazioni con componenti Store Locator"
    private const val CDV_INTERAZIONI_CON_COMPONENTE_SCHEDA_NEGOZIO = "Interazioni con componenti Scheda Negozio"
    private const val CDV_LISTA = "Lista"
    private const val CDV_MAPPA = "Mappa"
    private const val CDV_PARAFARMACIA = "Parafarmacia"
    /**
     * Used only by tapSuPinAggregatoreDaStoreLocator; getContextDataValue never returns it.
     */
    private const val CDV_PIN_AGGREGATORE = "Pin aggregatore"
    private const val CDV_PIN_CARBURANTE = "Pin Carburante"
    private const val CDV_PIN_NEGOZIO = "Pin Negozio"
    private const val CDV_PIN_OTTICO = "Pin Ottico"
    private const val CDV_PIN_PARAFARMACIA = "Pin Parafarmacia"
    private const val CDV_PIN_PETSTORE = "Pin Petstore"
    private const val CDV_RICERCA_NEGOZIO = "Ricerca Negozio"
    private const val CDV_RISULTATI_DI_RICERCA = "Risultati di ricerca"
    private const val CDV_RISULTATI_FILTRI_STORE_LOCATOR = "Risultati filtri Store Locator"
    private const val CDV_SCELTA_PDV_DA_RISULTATI_FILTRI_STORE_LOCATOR = "Scelta Pdv da Risultati filtri Store Locator"
    private const val CDV_STEP_1E_SCELTA_PDV = "Step 1e. Scelta pdv"
    private const val CDV_STEP_1_SCELTA_PDV = "Step 1. Scelta pdv"
    private const val CDV_STEP_2_SELEZIONE_PDV = "Step 2. Selezione pdv"
    private const val CDV_SUGGERITI_DA_GEO = "Suggeriti da geo"
    private const val CDV_OTTICO = "Ottico"

    /**
     * Tracks step 1 of store choice for the prefilled page. For example, nPdv=12 and
     * fromList=false send "N. pdv"="12" and the display mode "Mappa". Nothing is sent for the two
     * list tags checked below.
     */
    fun paginaDiSceltaPdvPrecompilato(
        savedInstanceState: Bundle?,
        fragmentListTag: String,
        fromList: Boolean,
        nPdv: Int,
    ) {
        // Parapharmacy and optician lists are tracked separately
        if (fragmentListTag != "StoreLocatorListParapharmacyFragment" && fragmentListTag != "StoreLocatorListOpticianFragment") {
            TrackingManager.trackState(
                STATE_SCEGLI_PDV, CDV_RICERCA_NEGOZIO, CDV_STEP_1_SCELTA_PDV, CDV_1,
                CDN_N_PDV to nPdv.toString(),
                CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA
            )
        }
    }

    /**
     * Manual-search variant of the page above. It uses step 1e, puts the count under "Num pdv
     * lista" instead of "N. pdv", and adds the searched address under "Pdv ricercato" exactly as
     * passed.
     */
    fun paginaDiSceltaPdvManuale(
        savedInstanceState: Bundle?,
        fragmentListTag: String,
        fromList: Boolean,
        nPdv: Int,
        address: String,
    ) {
        // These tag strings must stay identical to those in risultatiFiltriStoreLocatorConcept. If
        // they differ, those lists would either be tracked here as well or not tracked at all.
        if (fragmentListTag != "StoreLocatorListParapharmacyFragment" && fragmentListTag != "StoreLocatorListOpticianFragment") {
            TrackingManager.trackState(
                STATE_SCEGLI_PDV, CDV_RICERCA_NEGOZIO, CDV_STEP_1E_SCELTA_PDV, CDV_1,
                CDN_NUM_PDV_LISTA to nPdv.toString(),
                CDN_PDV_RICERCATO to address,
                CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA
            )
        }
    }

    /**
     * Step 2 selection. The "Lista pdv" source is "Risultati di ricerca" when the box came from
     * the search bar, and "Suggeriti da geo" otherwise. Store and cooperative ids are passed
     * through unchanged.
     */
    fun tapSuBoxPdv(fromList: Boolean, fromSearchbar: Boolean, anacanId: String, cooperativeId: String) {
        TrackingManager.trackAction(
            ACTION_BOX_SELEZIONE_PDV, CDV_RICERCA_NEGOZIO, CDV_STEP_2_SELEZIONE_PDV, CDV_1,
            CDN_LISTA_PDV to if (fromSearchbar) CDV_RISULTATI_DI_RICERCA else CDV_SUGGERITI_DA_GEO,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA,
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId,
        )
    }

    /**
     * Directions tap from the locator itself; the store-card version is
     * tapSuCtaIndicazioniDaSchedaNegozio.
     */
    fun tapSuCtaIndicazioni(fromList: Boolean, anacanId: String, cooperativeId: String) {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_CTA_INDICAZIONI, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA,
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId
        )
    }

    /**
     * The mode is fixed to "Mappa", the view active before switching to the list.
     * tapSuCtaVediMappa mirrors this by sending "Lista".
     */
    fun tapSuCtaVediLista() {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_CTA_VEDI_LISTA, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA
        )
    }

    /**
     * The mode is fixed to "Lista", the opposite of the view being opened.
     */
    fun tapSuCtaVediMappa() {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_CTA_VEDI_MAPPA, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_LISTA
        )
    }

    /**
     * Only the display mode is recorded; the chosen filters are reported separately by
     * tapSuCtaMostraRisultatiFiltri.
     */
    fun tapSuFiltro(fromList: Boolean) {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_FILTRO, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA
        )
    }

    /**
     * Pins exist only on the map, so the mode is always "Mappa". The "PIN Pdv" label depends on
     * shopType; for example, ShopType.GasStation gives "Pin Carburante".
     */
    fun tapSuPinPdvDaStoreLocator(fromSearchbar: Boolean, anacanId: String, cooperativeId: String, shopType: ShopType) {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_PIN_PDV, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId,
            CDN_LISTA_PDV to if (fromSearchbar) CDV_RISULTATI_DI_RICERCA else CDV_SUGGERITI_DA_GEO,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA,
            CDN_PIN_PDV to getContextDataValue(shopType)
        )
    }

    /**
     * Shares the action name with single-store pins. Ids and list source are sent as empty
     * strings, and the pin label is fixed to "Pin aggregatore", so the two pin kinds are
     * distinguished by that label.
     */
    fun tapSuPinAggregatoreDaStoreLocator() {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_PIN_PDV, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            "IDNegozio" to "",
            "IDCooperativa" to "",
            CDN_LISTA_PDV to "",
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA,
            CDN_PIN_PDV to CDV_PIN_AGGREGATORE
        )
    }

    /**
     * shopType may be null here; null falls to the else branch of getContextDataValue and is sent
     * as "Pin Negozio".
     */
    fun tapSuPinPdvSchedaNegozio(anacanId: String, cooperativeId: String, shopType: ShopType?) {
        TrackingManager.trackAction(
            ACTION_SCHEDA_NEGOZIO_PIN_PDV, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTE_SCHEDA_NEGOZIO, CDV_1,
            CDN_PIN_PDV to getContextDataValue(shopType),
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId
        )
    }

    /**
     * Carries no display mode, unlike the locator directions tap.
     */
    fun tapSuCtaIndicazioniDaSchedaNegozio(anacanId: String, cooperativeId: String) {
        TrackingManager.trackAction(
            ACTION_SCHEDA_NEGOZIO_CTA_INDICAZIONI, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTE_SCHEDA_NEGOZIO, CDV_1,
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId
        )
    }

    /**
     * Zoom and "search in this area" events are map-only, so their mode is hardcoded to "Mappa".
     */
    fun tapSuZoomInMappa() {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_ZOOM_IN, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA
        )
    }

    fun tapSuZoomOutMappa() {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_ZOOM_OUT, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA
        )
    }

    /**
     * Tracks the tap only; the new results are not included.
     */
    fun tapSuCtaCercaInQuestaZona() {
        TrackingManager.trackAction(
            ACTION_CTA_CERCA_IN_QUESTA_ZONA, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA
        )
    }

    /**
     * State with no context-data pairs: just the four leading values.
     */
    fun paginaFiltriStoreLocator(savedInstanceState: Bundle?) {
        TrackingManager.trackState(STATE_FILTRI_STORE_LOCATOR, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1)
    }

    /**
     * Both strings are forwarded verbatim, so callers must already have joined the selected
     * category titles and items into the format analytics expects.
     */
    fun tapSuCtaMostraRisultatiFiltri(categoryTitlesListString: String, categoryItemsListString: String) {
        TrackingManager.trackAction(
            ACTION_CTA_MOSTRA_RISULTATI_FILTRI_STORE_LOCATOR, CDV_RICERCA_NEGOZIO, CDV_INTERAZIONI_CON_COMPONENTI_STORE_LOCATOR, CDV_1,
            CDN_CATEGORIA_FILTRO_STORE_LOCATOR to categoryTitlesListString,
            CDN_DETTAGLIO_CATEGORIA_FILTRO_STORE_LOCATOR to categoryItemsListString
        )
    }

    /**
     * Generic filtered-results page. The same two filter strings as tapSuCtaMostraRisultatiFiltri
     * are sent again with the count, so the tap and the resulting page can be matched.
     */
    fun risultatiFiltriStoreLocator(
        savedInstanceState: Bundle?,
        fromList: Boolean,
        categoryTitlesListString: String,
        categoryItemsListString: String,
        nPdv: Int,
    ) {
        TrackingManager.trackState(
            STATE_RISULTATI_FILTRI_STORE_LOCATOR, CDV_RICERCA_NEGOZIO, CDV_SCELTA_PDV_DA_RISULTATI_FILTRI_STORE_LOCATOR, CDV_1,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA,
            CDN_CATEGORIA_FILTRO_STORE_LOCATOR to categoryTitlesListString,
            CDN_DETTAGLIO_CATEGORIA_FILTRO_STORE_LOCATOR to categoryItemsListString,
            CDN_NUMERO_RISULTATI_RICERCA to nPdv.toString()
        )
    }

    /**
     * Only two fragment tags produce an event; any other tag sends nothing. For example,
     * "StoreLocatorListOpticianFragment" with nPdv=3 sends category "Insegne", detail "Ottico" and
     * count "3". This is how the lists skipped by the two page methods above are tracked.
     */
    fun risultatiFiltriStoreLocatorConcept(
        savedInstanceState: Bundle?,
        fragmentTag: String,
        nPdv: Int,
    ) {
        if (fragmentTag == "StoreLocatorListParapharmacyFragment") {
            TrackingManager.trackState(
                STATE_RISULTATI_FILTRI_STORE_LOCATOR, CDV_RICERCA_NEGOZIO, CDV_SCELTA_PDV_DA_RISULTATI_FILTRI_STORE_LOCATOR, CDV_1,
                CDN_CATEGORIA_FILTRO_STORE_LOCATOR to CDV_INSEGNE,
                CDN_DETTAGLIO_CATEGORIA_FILTRO_STORE_LOCATOR to CDV_PARAFARMACIA,
                CDN_NUMERO_RISULTATI_RICERCA to nPdv.toString()
            )
        } else if (fragmentTag == "StoreLocatorListOpticianFragment") {
            TrackingManager.trackState(
                STATE_RISULTATI_FILTRI_STORE_LOCATOR, CDV_RICERCA_NEGOZIO, CDV_SCELTA_PDV_DA_RISULTATI_FILTRI_STORE_LOCATOR, CDV_1,
                CDN_CATEGORIA_FILTRO_STORE_LOCATOR to CDV_INSEGNE,
                CDN_DETTAGLIO_CATEGORIA_FILTRO_STORE_LOCATOR to CDV_OTTICO,
                CDN_NUMERO_RISULTATI_RICERCA to nPdv.toString()
            )
        }
    }

    /**
     * Filtered-map counterpart of tapSuPinPdvDaStoreLocator. The list source is fixed to
     * "Risultati filtri Store Locator" instead of being derived from the search bar.
     */
    fun tapSuPinPdvDaStoreLocatorFiltrato(anacanId: String, cooperativeId: String, shopType: ShopType) {
        TrackingManager.trackAction(
            ACTION_STORE_LOCATOR_PIN_PDV, CDV_RICERCA_NEGOZIO, CDV_SCELTA_PDV_DA_RISULTATI_FILTRI_STORE_LOCATOR, CDV_1,
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId,
            CDN_LISTA_PDV to CDV_RISULTATI_FILTRI_STORE_LOCATOR,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to CDV_MAPPA,
            CDN_PIN_PDV to getContextDataValue(shopType)
        )
    }

    /**
     * Filtered counterpart of tapSuBoxPdv; the list source is fixed instead of depending on a
     * search-bar flag.
     */
    fun tapSuBoxPdvFiltrato(fromList: Boolean, anacanId: String, cooperativeId: String) {
        TrackingManager.trackAction(
            ACTION_BOX_SELEZIONE_PDV, CDV_RICERCA_NEGOZIO, CDV_SCELTA_PDV_DA_RISULTATI_FILTRI_STORE_LOCATOR, CDV_1,
            "IDNegozio" to anacanId,
            "IDCooperativa" to cooperativeId,
            CDN_LISTA_PDV to CDV_RISULTATI_FILTRI_STORE_LOCATOR,
            CDN_MODALITA_VISUALIZZAZIONE_STORE_LOCATOR to if (fromList) CDV_LISTA else CDV_MAPPA
        )
    }

    /**
     * Maps a shop type to its pin label using type checks. ShopType.Pharmacy maps to the
     * parapharmacy label "Pin Parafarmacia". Null and any subtype not listed map to "Pin Negozio",
     * so a new ShopType subtype is reported as a plain store until a branch is added here.
     */
    private fun getContextDataValue(shopType: ShopType?): String {
        return when (shopType) {
            is ShopType.GasStation -> CDV_PIN_CARBURANTE
            is ShopType.Pharmacy -> CDV_PIN_PARAFARMACIA
            is ShopType.PetStore -> CDV_PIN_PETSTORE
            is ShopType.Optician -> CDV_PIN_OTTICO
            else -> CDV_PIN_NEGOZIO
        }
    }
}
