/*
 * Turns profile-screen events into analytics calls on the shared TrackingManager, each public
 * method sending a fixed state or action name. Taps on My Bravetro list entries all go through one
 * private helper, which starts from the common tracking data and adds the entry label and, for
 * News, an exit link. Consent-update and profile-edit events share flow and step names from the
 * companion object. The class keeps no state of its own, so its methods can be called in any
 * order.
 */
package it.bravetro.app.view.profile.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class ProfileTrackingManager @Inject constructor() {

    fun trackPage_HomeProfile() {
        TrackingManager.trackState(
            stateName = "Profilo"
        )
    }

    fun trackAction_VoceMyBravetroITuoiNegozi() {
        trackAction_VoceElencoMyBravetro("I tuoi negozi")
    }

    fun trackAction_VoceMyBravetroOfferteEBuoni() {
        trackAction_VoceElencoMyBravetro("Offerte e buoni")
    }

    fun trackAction_VoceMyBravetroBravetroPay() {
        trackAction_VoceElencoMyBravetro("Bravetro Pay")
    }

    fun trackAction_VoceMyBravetroSostenibilita() {
        trackAction_VoceElencoMyBravetro("Sostenibilità")
    }

    fun trackAction_VoceMyBravetroRicette() {
        trackAction_VoceElencoMyBravetro("Ricette")
    }

    fun trackAction_VoceMyBravetroIMarchiBravetro() {
        trackAction_VoceElencoMyBravetro("I marchi Bravetro")
    }

    fun trackAction_VoceMyBravetroSpesaOnline() {
        trackAction_VoceElencoMyBravetro("Ordini Spesa Online")
    }

    /**
     * News is the only list entry that passes a URL; the helper sends it as the "Exit Link" value
     * beside the entry label.
     */
    fun trackAction_VoceMyBravetroNews(url: String) {
        trackAction_VoceElencoMyBravetro(component = "News", url = url)
    }

    fun trackAction_VoceMyBravetroProdottiPreferiti() {
        trackAction_VoceElencoMyBravetro("Prodotti preferiti")
    }

    fun trackAction_VoceMyBravetroServizi() {
        trackAction_VoceElencoMyBravetro(component = "Servizi")
    }

    fun trackAction_VoceMyBravetroProtezioniAssicurative() {
        trackAction_VoceElencoMyBravetro("HeyBravetro Assicurazioni")
    }

    fun trackAction_VoceMyBravetroViaggi() {
        trackAction_VoceElencoMyBravetro("Viaggi ed esperienze")
    }

    fun trackAction_VoceMyBravetroImpostazioniEPrivacy() {
        trackAction_VoceElencoMyBravetro("Impostazioni e Privacy")
    }

    /**
     * Logout goes straight to trackAction instead of the list helper, so it is its own action and
     * sends no "Elenco voci" value.
     */
    fun trackAction_VoceLogout() {
        TrackingManager.trackAction("VOCE Logout")
    }

    /**
     * The collection id itself becomes the "Elenco voci" label, so reports show whatever id the
     * caller passes rather than a fixed name.
     */
    fun trackAction_VoceBollinoDigitale(collectionId: String) {
        trackAction_VoceElencoMyBravetro(component = collectionId)
    }

    fun trackPage_FidelityEmailDialog() {
        TrackingManager.trackState("Email fidelity aggiornata correttamente")
    }

    /**
     * Unlike the other states here, this one passes page data built by
     * createCommonPageTrackingData, and only screenCategory gets a real label.
     */
    fun trackPage_ConfirmNewEmailDialog() {
        TrackingManager.trackState(
            stateName = "Conferma nuova email",
            contextData = TrackingManager.createCommonPageTrackingData(
                screenCategory = "Modifica email",
                screenName = "",
                flowName = ""
            )
        )
    }

    /**
     * Uses the public state constant together with the shared flow name and the "Dati di
     * arricchimento" step.
     */
    fun trackState_PaginaAggiornamentoConsensi() {
        TrackingManager.trackState(
            stateName = STATE_PAGINA_AGGIORNAMENTO_CONSENSI,
            nomeFlusso = CDV_NOME_FLUSSO,
            stepFlusso = CDV_STEP_FLUSSO
        )
    }

    /**
     * The step "Modifica dati profilo" is written inline rather than taken from CDV_STEP_FLUSSO,
     * which matches the step that trackFormError sends.
     */
    fun trackAction_TapSuCTASalva() {
        TrackingManager.trackAction(
            actionName = "CTA Salva",
            nomeFlusso = CDV_NOME_FLUSSO,
            stepFlusso = "Modifica dati profilo"
        )
    }
    fun trackAction_TapSuCTAOkAggiorna() {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_CTA_OK_AGGIORNA,
            nomeFlusso = CDV_NOME_FLUSSO,
            stepFlusso = CDV_STEP_FLUSSO
        )
    }

    fun trackAction_TapSuCTANoChiudi() {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_SU_CTA_NO_CHIUDI,
            nomeFlusso = CDV_NOME_FLUSSO,
            stepFlusso = CDV_STEP_FLUSSO
        )
    }

    fun trackFormError(
        msgErrorLabel: String,
        inputErrorHint: String
    ) {
        // The pairs are spread into the vararg contextData; "evErroreDati" is always "1", and the
        // caller's label and hint fill the two error keys.
        TrackingManager.trackAction(
            actionName = "Errore dati",
            nomeFlusso = CDV_NOME_FLUSSO,
            stepFlusso = "Modifica dati profilo",
            contextData = *arrayOf(
                "evErroreDati" to "1",
                "Msg Errore" to msgErrorLabel,
                "Input Errore" to inputErrorHint
            )
        )
    }

    /**
     * Every My Bravetro list entry is sent under the single action "VOCE Elenco My Bravetro"; only the
     * "Elenco voci" value tells entries apart, so the label strings passed in are what reports
     * see.
     */
    private fun trackAction_VoceElencoMyBravetro(
        component: String,
        url: String? = null
    ) {
        // Starts from the common data so the entry keys are added on top of it before it is sent.
        val dovesieData = TrackingManager.createCommonTrackingData()
        dovesieData["Elenco voci"] = component
        // When url is null no "Exit Link" key is added at all.
        url?.let {
            dovesieData["Exit Link"] = it
        }
        TrackingManager.trackAction(actionName = "VOCE Elenco My Bravetro", contextData = dovesieData)
    }

    /**
     * The state and action names are public so other code can refer to them, while the flow and
     * step names stay private to this class.
     */
    companion object {
        // region Profile data //
        private const val CDV_NOME_FLUSSO = "Dettagli profilo"
        private const val CDV_STEP_FLUSSO = "Dati di arricchimento"

        const val STATE_PAGINA_AGGIORNAMENTO_CONSENSI = "Aggiornamento consensi"

        /**
         * The two consent-dialog buttons share the "Aggiornamento consensi" prefix and differ only
         * in the SI or NO suffix.
         */
        const val ACTION_TAP_SU_CTA_OK_AGGIORNA = "Aggiornamento consensi_CTA SI"
        const val ACTION_TAP_SU_CTA_NO_CHIUDI = "Aggiornamento consensi_CTA NO"

        // end region Profile data //

    }
}
