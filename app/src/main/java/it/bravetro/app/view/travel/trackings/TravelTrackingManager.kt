/*
 * Sends analytics events for the travel and experiences screen through TrackingManager. There is
 * one tracked state for showing the page, and there are actions for switching tabs, tapping the
 * CTA and tapping a travel card. The CTA and card events each reuse one action name. The two
 * methods in each pair differ only in the section value, and both send the given URL as the exit
 * link. The class keeps no state, so every method can be called at any time and in any order.
 */
package it.bravetro.app.view.travel.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction

import javax.inject.Inject

@Suppress("unused")
class TravelTrackingManager @Inject constructor() {

    fun paginaViaggiEdEsperienze(savedInstanceState: Bundle?) {
        TrackingManager.trackState(STATE_PAGINA_VIAGGI_ED_ESPERIENZE)
    }

    fun actionViaggiEdEsperienzePrenotazioni() {
        TrackingManager.trackAction(ACTION_VIAGGI_TAB_PRENOTAZIONI)
    }

    fun actionViaggiEdEsperienzePreferiti() {
        TrackingManager.trackAction(ACTION_VIAGGI_TAB_PREFERITI)
    }

    /**
     * Extra data is sent as key-value pairs: a CDN_ constant is the key and a CDV_ constant or the
     * URL is the value. The url is forwarded exactly as given.
     */
    fun tapSuCTAVaiSuBravetroViaggiPrenotazioni(url: String) {
        TrackingManager.trackAction(
            ACTION_CTA_VAI_A_VIAGGI,
            CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_PRENOTAZIONI,
            CDN_EXIT_LINK to url
        )
    }

    fun tapSuCTAVaiSuBravetroViaggiPreferiti(url: String) {
        TrackingManager.trackAction(
            ACTION_CTA_VAI_A_VIAGGI,
            CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_PREFERITI,
            CDN_EXIT_LINK to url
        )
    }

    fun tapSuCardViaggioPrenotazioni(url: String) {
        TrackingManager.trackAction(
            ACTION_TAP_SU_CARD_VIAGGIO,
            CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_PRENOTAZIONI,
            CDN_EXIT_LINK to url
        )
    }

    fun tapSuCardViaggioPreferiti(url: String) {
        TrackingManager.trackAction(
            ACTION_TAP_SU_CARD_VIAGGIO,
            CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_PREFERITI,
            CDN_EXIT_LINK to url
        )
    }

    companion object {

        // region Constant state names
        private const val STATE_PAGINA_VIAGGI_ED_ESPERIENZE = "Viaggi ed esperienze"
        // endregion


        // region Constant action names
        private const val ACTION_VIAGGI_TAB_PRENOTAZIONI = "Viaggi ed esperienze_TAB Prenotazioni"
        private const val ACTION_VIAGGI_TAB_PREFERITI = "Viaggi ed esperienze_TAB Preferiti"
        /**
         * The two CTA methods share this action name. Only the CDN_NOME_SEZIONE value tells the
         * sections apart, so changing one method's section constant changes which section its
         * events report.
         */
        private const val ACTION_CTA_VAI_A_VIAGGI = "CTA Vai a viaggi"
        private const val ACTION_TAP_SU_CARD_VIAGGIO = "Card viaggio/esperienza"
        // endregion

        // region Constant CDN
        private const val CDN_NOME_SEZIONE = "Nome Sezione"
        /**
         * Key for the URL passed by the tap methods.
         */
        private const val CDN_EXIT_LINK = "Exit Link"
        // endregion

        // region Constant CDV
        private const val CDV_NOME_SEZIONE_PRENOTAZIONI = "Viaggi ed esperienze_Prenotazioni"
        /**
         * Must stay different from CDV_NOME_SEZIONE_PRENOTAZIONI, or the two tabs' tap events
         * could not be told apart.
         */
        private const val CDV_NOME_SEZIONE_PREFERITI = "Viaggi ed esperienze_Preferiti"
        // endregion
    }
}
