/*
 * Sends analytics events for a sustainability code-collection flow through TrackingManager,
 * recording screen views with trackState and taps or errors with trackAction. Each public method
 * maps one UI moment to a fixed state or action name and attaches the same initiative context
 * pair. A few methods add data: a guest flag that picks an alternate name, an exit link, error
 * details, or a code result that selects among four states. The object keeps no mutable state, so
 * methods can be called in any order and each call sends exactly one event.
 */
package it.bravetro.app.view.sustainability.tracking

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.sustainability.modelview.ThunCodeResult

object ThunTrackingManager {

    /**
     * CDV_ constants are only ever passed as values (context values, flow name or flow step),
     * while the CDN_ constant is only used as a context key.
     */
    private const val CDV_THUN = "Thun"
    private const val CDV_INSERIMENTO_CODICE = "Inserimento codice"
    private const val CDV_VERIFICA_CODICE = "Verifica codice"
    private const val CDV_INSERISCI_CODICE = "Inserisci codice"

    /**
     * Context key paired with CDV_THUN on every event sent by this object, so all of them can be
     * filtered by initiative.
     */
    private const val CDN_INIZIATIVA_SOSTENIBILITA = "Iniziativa_Sostenibilita"

    /**
     * Screen names sent through trackState; the ACTION_ names below go through trackAction.
     */
    private const val STATE_INIZIO_FINE = "Thun_inizio/fine"
    private const val STATE_GUEST_INIZIO_FINE = "Thun_Guest_inizio/fine"
    private const val STATE_INFORMATIVA_PRIVACY = "Thun_Informativa privacy"
    private const val STATE_SOSTENIAMO_IL_FUTURO_SCANSIONE_BUONO = "Sosteniamo il futuro_scansione buono"
    private const val STATE_AGGIUNGI_CODICE_MANUALMENTE = "Aggiungi codice manualmente"
    private const val STATE_SOSTENIAMO_IL_FUTURO_CODICE_VALIDO =
        "Sosteniamo il futuro_codice valido"
    private const val STATE_SOSTENIAMO_IL_FUTURO_CODICE_NON_VALIDO =
        "Sosteniamo il futuro_codice non valido"
    private const val STATE_SOSTENIAMO_IL_FUTURO_CODICE_GIA_SCANSIONATO =
        "Sosteniamo il futuro_codice gia aggiunto"
    private const val STATE_SOSTENIAMO_IL_FUTURO_CODICE_NON_RILEVATO =
        "Sosteniamo il futuro_codice non rilevato"

    private const val ACTION_CTA_SCOPRI = "Thun_CTA scopri"
    private const val ACTION_GUEST_CTA_SCOPRI = "Thun_Guest_CTA scopri"
    private const val ACTION_INFORMATIVA_PRIVACY_CTA_CONTINUA =
        "Thun_Informativa privacy_CTA continua"
    private const val ACTION_SOSTENIAMO_IL_FUTURO_AGGIUNGI_CODICE_MANUALMENTE =
        "Sosteniamo il futuro_aggiungi codice manualmente"
    private const val ACTION_SOSTENIAMO_IL_FUTURO_SCANSIONA_CODICE_QR =
        "Sosteniamo il futuro_aggiungi codice QR"
    private const val ACTION_SOSTENIAMO_IL_FUTURO_VEDI_IL_TUO_SALDO =
        "Sosteniamo il futuro_CTA vedi il tuo saldo"
    private const val ACTION_CTA_AGGIUNGI_CODICE = "CTA aggiungi codice"

    //Pagina Collection
    fun paginaCollection(savedInstanceState: Bundle?, isGuest: Boolean) {
        // The guest flag swaps the state name instead of adding a context field, so guest and
        // logged-in views of the same screen are reported as two distinct states.
        TrackingManager.trackState(
            stateName = if (isGuest) STATE_GUEST_INIZIO_FINE else STATE_INIZIO_FINE,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    fun tapSuCtaScopriDiPiuSullaCollection(url: String?, isGuest: Boolean) {
        // The exit link goes through fromBravetroApp before it is attached. The guest flag selects a
        // separate action name.
        TrackingManager.trackAction(
            actionName = if (isGuest) ACTION_GUEST_CTA_SCOPRI else ACTION_CTA_SCOPRI,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN,
                "Exit Link" to url.fromBravetroApp(),
            )
        )
    }

    //Informativa privacy
    fun collectionInformativaPrivacy() {
        // Sent when the privacy notice screen is shown; the matching continue tap is tracked
        // separately by tapSuCtaContinuaInformativaPrivacy.
        TrackingManager.trackState(
            stateName = STATE_INFORMATIVA_PRIVACY,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    fun tapSuCtaContinuaInformativaPrivacy() {
        TrackingManager.trackAction(
            actionName = ACTION_INFORMATIVA_PRIVACY_CTA_CONTINUA,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    //Scansione codice
    fun scansioneCodice(savedInstanceState: Bundle?) {
        // Tracks the scan screen as a state, while entering manual input from it is a separate
        // action tracked by tapSuCtaAggiungiManualmente.
        TrackingManager.trackState(
            stateName = STATE_SOSTENIAMO_IL_FUTURO_SCANSIONE_BUONO,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    fun tapSuCtaAggiungiManualmente() {
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_AGGIUNGI_CODICE_MANUALMENTE,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    //Aggiungi codice manualmente
    fun aggiungiCodice(savedInstanceState: Bundle?) {
        // State for the manual entry screen; the later submit tap is tracked by
        // tapSuCtaAggiungiCodice and a validation failure by erroreCompilazioneCampoCodice.
        TrackingManager.trackState(
            stateName = STATE_AGGIUNGI_CODICE_MANUALMENTE,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    /**
     * The only method here that passes nomeFlusso and stepFlusso, tagging the error with the flow
     * and step names. The caller's message is sent unchanged under "Msg Errore", the
     * "evErroreDati" field is fixed to "1", and the failing input is always reported as
     * CDV_INSERISCI_CODICE.
     */
    fun erroreCompilazioneCampoCodice(error: String) {
        TrackingManager.trackAction(
            actionName = "Errore dati",
            nomeFlusso = CDV_INSERIMENTO_CODICE,
            stepFlusso = CDV_VERIFICA_CODICE,
            contextData = *arrayOf(
                "evErroreDati" to "1",
                "Msg Errore" to error,
                "Input Errore" to CDV_INSERISCI_CODICE,
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    fun tapSuCtaAggiungiCodice() {
        TrackingManager.trackAction(
            actionName = ACTION_CTA_AGGIUNGI_CODICE,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    /**
     * Picks the state name from the result subtype; the when has no else branch, so every subtype
     * must be listed and a new one needs its own branch here. NotFound reports the "non valido"
     * state, while NotRecognized reports "non rilevato".
     */
    fun statoCodice(state: ThunCodeResult) {
        TrackingManager.trackState(
            stateName = when (state) {
                is ThunCodeResult.AlreadyScanned -> STATE_SOSTENIAMO_IL_FUTURO_CODICE_GIA_SCANSIONATO
                is ThunCodeResult.Valid -> STATE_SOSTENIAMO_IL_FUTURO_CODICE_VALIDO
                is ThunCodeResult.NotFound -> STATE_SOSTENIAMO_IL_FUTURO_CODICE_NON_VALIDO
                is ThunCodeResult.NotRecognized -> STATE_SOSTENIAMO_IL_FUTURO_CODICE_NON_RILEVATO
            },
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    /**
     * Action for choosing QR scanning; the scan screen itself is tracked by scansioneCodice.
     */
    fun tapSuCtaScansionaCodiceQr() {
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_SCANSIONA_CODICE_QR,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }

    /**
     * Plain action with only the initiative pair; no balance figure is attached.
     */
    fun tapSuCtaVediIlTuoSaldo() {
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_VEDI_IL_TUO_SALDO,
            contextData = *arrayOf(
                CDN_INIZIATIVA_SOSTENIBILITA to CDV_THUN
            )
        )
    }
}
