package it.bravetro.app.view.ecommerce.trackings

/**
 * ACTION_ strings name tracked actions and STATE_ strings name screens. CDN_ strings are dimension
 * keys, and CDV_ strings are values for Nome Sezione. All are sent as written, so any edit changes
 * what gets recorded.
 */
object EcommerceTrackingConstants {

    /**
     * Costante per il tracking di una action di tap sulla tab relativa alla selezione di "Ordina e Ricevi"
     */
    const val ACTION_TAB_ORDINA_E_RICEVI = "Ordini Spesa online_TAB Ordina e Ricevi"

    /**
     * Costante per il tracking di una action di tap sulla tab relativa alla selezione di "Ordina e Ritira"
     */
    const val ACTION_TAB_ORDINA_E_RITIRA = "Ordini Spesa online_TAB Ordina e Ritira"

    /**
     * Costante per il tracking di una action di tap sul CTA "Ordina di nuovo"
     */
    const val ACTION_CTA_ORDINA_DI_NUOVO = "CTA Ordina di nuovo"

    /**
     * Costante per il tracking di una action di tap sul CTA "Vai a My Bravetro"
     */
    const val ACTION_CTA_VAI_A_MY_BRAVETRO = "CTA Vai a My Bravetro"

    /**
     * Costante per il tracking di una action di tap sul CTA "Vai a spesa online"
     */
    const val ACTION_CTA_VAI_A_SPESA_ONLINE = "CTA Vai a spesa online"

    /**
     * Costante per il tracking di una action di tap sul CTA per gestire un ordine "Gestisci ordine"
     */
    const val ACTION_CTA_GESTISCI_ORDINE = "CTA Gestisci ordine"

    /**
     * Costante per il tracking di una action di tap sull'icona di filtro
     */
    const val ACTION_ITEM_FILTRI_ORDINE = "ITEM Filtri ordini"

    /**
     * Costante per il tracking di una action di tap sul CTA "Applica Filtro" nella schermata di filtro degli ordini
     */
    const val ACTION_CTA_APPLICA_FILTRO_ORDINI = "CTA Applica filtro ordini"

    /** Costante per il tracking di una action relativa al tap sul CTA per accedere al dettaglio ordine */
    const val ACTION_CTA_DETTAGLIO_ORDINE = "CTA Dettaglio ordine"

    /** Costante per il tracking di una action relativa al tap sul CTA per scaricare la ricevuta di un ordine */
    const val ACTION_CTA_SCARICA_RICEVUTA = "CTA Scarica ricevuta"

    const val STATE_ORDINI_SPESA_ONLINE = "Ordini Spesa online"

    const val STATE_FILTRI_ORDINE = "Filtri ordini"

    const val STATE_RISULTATI_FILTRO_ORDINI = "Risultati Filtro ordini"

    const val STATE_DETTAGLIO_ORDINE = "Dettaglio ordine"

    /**
     * Chosen by isReceive as the section of history taps.
     */
    const val CDV_TAB_ORDINA_E_RICEVI = "Ordini Spesa online_Ordina e Ricevi"

    const val CDV_TAB_ORDINA_E_RITIRA = "Ordini Spesa online_Ordina e Ritira"

    /**
     * Same text as STATE_DETTAGLIO_ORDINE, but used as a section value rather than a screen name.
     */
    const val CDV_DETTAGLIO_ORDINE = "Dettaglio ordine"

    const val CDN_NOME_SEZIONE = "Nome Sezione"

    const val CDN_ID_ORDINE = "Id Ordine"

    const val CDN_STATO_ORDINE = "Stato Ordine"

    const val CDN_FILTRO_ORDINE = "Filtro Ordine"

    /**
     * Which of the two count keys is sent depends on the tab index last set by tapSuTab.
     */
    const val CDN_NUMERO_RISULTATI_RICERCA_RICEVI = "Numero Risultati Ricerca Ordina Ricevi"

    const val CDN_NUMERO_RISULTATI_RICERCA_RITIRA = "Numero Risultati Ricerca Ordina Ritira"

    const val CDN_EXIT_LINK = "Exit Link"
}
