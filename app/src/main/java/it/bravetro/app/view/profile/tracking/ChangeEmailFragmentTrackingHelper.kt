/*
 * Sends analytics events for the change-email flow through the static TrackingManager, and every
 * event names the flow "Modifica email". The error methods first build the shared action or page
 * data map. They then add the failing input, the message and an error flag set to "1" before
 * sending. The other methods pass a constant name directly. The class keeps no state, so its
 * methods can be called in any order.
 */
package it.bravetro.app.view.profile.tracking

import it.bravetro.app.tracking.TrackingManager

class ChangeEmailFragmentTrackingHelper {

    fun trackAction_ErrorDatesChangeEmail(errorMsg: String, errorInput: String) {
        // The returned map has to be mutable, because three keys are added to it before it is
        // sent.
        val data = TrackingManager.createCommonActionTrackingData(
            CDV_MODIFICA_EMAIL,
            "",
            "",
        )
        data["Input Errore"] = errorInput
        data["Msg Errore"] = errorMsg
        data["evErroreDati"] = "1"
        TrackingManager.trackAction(
            "Errore dati", data
        )
    }

    fun trackAction_ItemSaveChangeEmail() {
        TrackingManager.trackAction(
            "ITEM Salva email", TrackingManager.createCommonActionTrackingData(
                CDV_MODIFICA_EMAIL, "", ""
            )
        )
    }


    /**
     * Despite the trackPage name, this sends a state called "Errore sistema" built on page data,
     * while data errors above are sent as actions.
     */
    fun trackPage_ErrorSystemChangeEmail(errorMsg: String, errorInput: String) {
        val data = TrackingManager.createCommonPageTrackingData(
            CDV_MODIFICA_EMAIL,
            "",
            "",
        )
        data["Input Errore"] = errorInput
        data["Msg Errore"] = errorMsg
        data["evErroreSistema"] = "1"
        TrackingManager.trackState(
            "Errore sistema", data
        )
    }

    fun trackPage_ChangeEmail() {
        TrackingManager.trackState(CDV_MODIFICA_EMAIL)
    }

    fun trackState_PaginaIndirizzoEmail() {
        // Unlike trackPage_ChangeEmail, the state name here is "Indirizzo email" and the flow name
        // travels in its own parameter.
        TrackingManager.trackState(STATE_PAGINA_INDIRIZZO_EMAIL, nomeFlusso = CDV_MODIFICA_EMAIL)
    }

    fun trackAction_TapSuCTACartaInsiemePiu() {
        TrackingManager.trackAction(
            ACTION_TAP_SU_CTA_CARTA_INSIEME_PIU,
            nomeFlusso = CDV_MODIFICA_EMAIL
        )
    }

    fun trackAction_TapSuCTASoloAppESiti() {
        TrackingManager.trackAction(
            ACTION_TAP_SU_CTA_SOLO_APP_E_SITI,
            nomeFlusso = CDV_MODIFICA_EMAIL
        )
    }

    companion object {
        private const val STATE_PAGINA_INDIRIZZO_EMAIL = "Indirizzo email"
        private const val ACTION_TAP_SU_CTA_CARTA_INSIEME_PIU = "Indirizzo email_CTA utilizza per Carta Insieme Più"
        private const val ACTION_TAP_SU_CTA_SOLO_APP_E_SITI = "Indirizzo email_CTA utilizza per app/siti"
        private const val CDV_MODIFICA_EMAIL = "Modifica email"
    }
}
