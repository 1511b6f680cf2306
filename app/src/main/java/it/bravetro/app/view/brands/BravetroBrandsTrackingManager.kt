/*
 * Sends analytics for the brands page by launching each report as a coroutine on the scope passed
 * in, and returns the Job so callers can await or cancel it. Page views go to trackState, and CTA
 * taps go to trackAction with key–value context data. Every tracked name and context key is a
 * fixed string in the companion object.
 */
package it.bravetro.app.view.brands

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BravetroBrandsTrackingManager(private val analyticsScope: CoroutineScope) {

    fun paginaIMarchiBravetro(savedInstanceState: Bundle?): Job =
        analyticsScope.launch {
            TrackingManager.trackState(
                STATE_PAGINA_I_MARCHI_BRAVETRO
            )
        }

    /**
     * Sends the brand name and the URL being opened as two context pairs, so the tapped brand can
     * be linked to its exit link.
     */
    fun tapSuCTAFreccia(url: String, nomeMarchio: String): Job =
        analyticsScope.launch {
            TrackingManager.trackAction(
                ACTION_TAP_SU_CTA_FRECCIA,
                contextData = arrayOf(
                    CDN_NOME_MARCHIO to nomeMarchio,
                    CDN_EXIT_LINK to url
                )
            )
        }

    /**
     * Same as the brand tap, plus a section-name pair carrying the fixed section value.
     */
    fun tapSuCTAAcquistaOnline(url: String, nomeMarchio: String): Job =
        analyticsScope.launch {
            TrackingManager.trackAction(
                ACTION_TAP_SU_CTA_ACQUISTA_ONLINE,
                contextData = arrayOf(
                    CDN_NOME_SEZIONE to CDV_NOME_SEZIONE,
                    CDN_NOME_MARCHIO to nomeMarchio,
                    CDN_EXIT_LINK to url
                )
            )
        }

    companion object {
        private const val STATE_PAGINA_I_MARCHI_BRAVETRO = "I marchi Bravetro"

        private const val ACTION_TAP_SU_CTA_FRECCIA = "ITEM Marchio"
        private const val ACTION_TAP_SU_CTA_ACQUISTA_ONLINE = "CTA Vai a spesa online"

        /**
         * This holds the same text as the page state name, so the section reported on buy-online
         * taps matches the tracked page.
         */
        private const val CDV_NOME_SEZIONE = "I marchi Bravetro"

        private const val CDN_EXIT_LINK = "Exit Link"
        private const val CDN_NOME_MARCHIO = "Nome Marchio"

        private const val CDN_NOME_SEZIONE = "Nome Sezione"

    }
}
