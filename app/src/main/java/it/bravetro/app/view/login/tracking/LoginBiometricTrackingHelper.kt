/*
 * Sends analytics for the biometric quick-access login screens through TrackingManager, using
 * fixed Italian labels held in the companion object. Page methods record screen views with
 * trackState, and tap methods record button presses with trackAction. Each call is built from
 * constants plus, at most, a caller-supplied flag, message or field hint. The class keeps no
 * state, so its methods can be called in any order and any number of times.
 */
package it.bravetro.app.view.login.tracking

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction

/**
 * Tracking helper class for the biometric quick access login flow.
 */
class LoginBiometricTrackingHelper() {

    /**
     * Several constants hold the same text: the password modal name appears three times, and the
     * three event values are all "1". Changing one of them does not update its twins.
     */
    companion object {
        private const val CDN_NOME_SEZIONE = "Nome Sezione"

        private const val CDV_LOGIN = "Login"
        private const val CDV_STEP_FLUSSO = "Step Accesso rapido"
        private const val CDV_NOME_SEZIONE_ACCESSO_RAPIDO = "Accesso Rapido"
        private const val CDV_NOME_SEZIONE_MODALE_OFF = "Modale accesso rapido_Biometria Off"

        private const val CDV_NOME_SEZIONE_ON = "Modale accesso rapido_Biometria On"
        private const val STATE_BIOMETRIC_ACCESSO_RAPIDO = "Accesso rapido"
        private const val SUFFIX_BIOMETRY_OFF = "_Biometria Off"
        private const val STATE_BIOMETRIC_FORM_LOGIN = "Form Login_Accesso rapido"

        private const val CDV_STEP_FLUSSO_CTA = "Step CTA Accesso rapido"
        /**
         * Expands to "Accesso rapido_Biometria Off", the same string paginaAccessoRapido sends as
         * its state name when biometry is off.
         */
        private const val CDV_NOME_SEZIONE_OFF = "Accesso rapido$SUFFIX_BIOMETRY_OFF"

        private const val CDV_STEP_FLUSSO_MODALE = "Abilita accesso rapido"
        private const val CDV_NOME_FLUSSO_MODALE = "Modale Inserimento Psw_Accesso rapido"
        private const val ACTION_TAP_CTA_IMPOSTAZIONI = "CTA Vai a impostazioni"
        private const val ACTION_TAP_CTA_ABILITA_ACCESSO_RAPIDO = "CTA Abilita accesso rapido"
        private const val ACTION_TAP_CTA_ACCESSO_RAPIDO = "CTA Accesso rapido"
        private const val ACTION_TAP_TOGGLE_DISABILITA_ACCESSO = "Toggle Accesso rapido Off"

        private const val CDV_EV_ERRORE_SISTEMA = "1"

        private const val CDV_NOME_SEZIONE_MODALE_INSERIMENTO_PSW = "Modale Inserimento Psw_Accesso rapido"

        private const val CDV_EV_ERRORE_DATI = "1"
        private const val CDV_EV_STEP_FLUSSO = "1"

        private const val STATE_MODALE_INSERIMENTO_PSW = "Modale Inserimento Psw_Accesso rapido"

        private const val STATE_BIOMETRIC_MODALE_OFF = "Modale accesso rapido_Biometria Off"
        private const val STATE_BIOMETRIC_MODALE_ON = "Modale accesso rapido_Biometria On"
    }

    /**
     * Records the quick-access modal shown when device biometry is off, under the Login flow.
     */
    fun paginaPopUpBiometriaDeviceNonAbilitata(savedInstanceState: Bundle?) {
        TrackingManager.trackState(
            stateName = STATE_BIOMETRIC_MODALE_OFF,
            nomeFlusso = CDV_LOGIN
        )
    }

    fun paginaPopUpBiometriaDeviceAbilitata(savedInstanceState: Bundle?) {
        TrackingManager.trackState(
            stateName = STATE_BIOMETRIC_MODALE_ON,
            nomeFlusso = CDV_LOGIN
        )
    }

    fun paginaFormLoginAccessoRapido(savedInstanceState: Bundle?) {
        val section = CDV_LOGIN

        // The arguments are positional, so their order must match the parameter list of
        // TrackingManager.trackState.
        TrackingManager.trackState(
            STATE_BIOMETRIC_FORM_LOGIN,
            section,
            CDV_STEP_FLUSSO,
            CDV_EV_STEP_FLUSSO
        )
    }

    fun paginaAccessoRapido(savedInstanceState: Bundle?, biometryEnabled : Boolean) {
        // With biometryEnabled false, the state becomes "Accesso rapido_Biometria Off"; with true,
        // the suffix is empty and the state is just "Accesso rapido".
        val biometricSuffix = if (biometryEnabled.not()) SUFFIX_BIOMETRY_OFF else ""
        TrackingManager.trackState(
            stateName = "$STATE_BIOMETRIC_ACCESSO_RAPIDO$biometricSuffix"
        )
    }

    fun tapSuCTAVaiAImpostazioni() {
        // This tap and tapSuCTAVaiAImpostazioniInSettings share the action name and differ only in
        // the section. This one reports the biometry-off modal, while the other reports the
        // quick-access page with biometry off.
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_IMPOSTAZIONI,
            contextData = *arrayOf(CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_MODALE_OFF)
        )
    }

    fun tapSuCTAVaiAImpostazioniInSettings() {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_IMPOSTAZIONI,
            contextData = *arrayOf(CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_OFF)
        )
    }

    fun tapSuCTAVaiAdAbilitaAccessoRapido() {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_ABILITA_ACCESSO_RAPIDO,
            contextData = *arrayOf(CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_ON)
        )
    }

    fun tapSuCTAAccessoRapido() {
        val section = CDV_LOGIN

        // The arguments are positional, as in paginaFormLoginAccessoRapido, so their order must
        // follow the parameter list of trackAction.
        TrackingManager.trackAction(
            ACTION_TAP_CTA_ACCESSO_RAPIDO,
            section,
            CDV_STEP_FLUSSO_CTA,
            CDV_EV_STEP_FLUSSO
        )
    }

    fun tapSuToggleAccessoRapido() {
        // The action name reports the toggle being switched off, whatever the toggle's current
        // position.
        TrackingManager.trackAction(
            actionName = ACTION_TAP_TOGGLE_DISABILITA_ACCESSO,
            contextData = *arrayOf(CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_ACCESSO_RAPIDO)
        )
    }

    fun paginaModaleInserimentoPassword(){
        TrackingManager.trackState(
            stateName = STATE_MODALE_INSERIMENTO_PSW
        )
    }
    /**
     * Records a state, not an action, named "Errore sistema" under the password modal flow and the
     * "Abilita accesso rapido" step. errorMsg is sent as-is under MsgErrore, next to
     * evErroreSistema = "1".
     */
    fun popupPasswordNonCorretta(errorMsg: String){
        val section = CDV_NOME_SEZIONE_MODALE_INSERIMENTO_PSW
        val step = CDV_STEP_FLUSSO_MODALE
        val errorCode = CDV_EV_ERRORE_SISTEMA
        TrackingManager.trackState(
            stateName = "Errore sistema",
            nomeFlusso = section,
            stepFlusso = step,
            contextData = *arrayOf(
                "evErroreSistema" to errorCode,
                "MsgErrore" to errorMsg
            )
        )
    }
    /**
     * Uses the same action name as tapSuCTAVaiAdAbilitaAccessoRapido, so only the password-modal
     * section tells the two taps apart.
     */
    fun tapSuCTAAbilitaAccessoRapidoModalePSW()
    {
        TrackingManager.trackAction(
            actionName = ACTION_TAP_CTA_ABILITA_ACCESSO_RAPIDO,
            contextData = *arrayOf(CDN_NOME_SEZIONE to CDV_NOME_SEZIONE_MODALE_INSERIMENTO_PSW)
        )

    }
    /**
     * Records an action "Errore dati" for a rejected password field. fieldHint goes under "Input
     * Errore" and errorMsg under MsgErrore.
     */
    fun erroreCompilazioneCampoPassword(fieldHint: String, errorMsg: String)
    {
        val section = CDV_NOME_SEZIONE_MODALE_INSERIMENTO_PSW
        val step = CDV_STEP_FLUSSO_MODALE
        val eventId = CDV_EV_ERRORE_DATI
        TrackingManager.trackAction(
            actionName = "Errore dati",
            nomeFlusso = section,
            stepFlusso = step,
            contextData = *arrayOf(
                "evErroreDati" to eventId,
                "MsgErrore" to errorMsg,
                "Input Errore" to fieldHint
            )
        )
    }

}
