/*
 * Tracks the profile-activation page at the end of registration, with one state and three link or
 * button actions. The constructor's mode picks the step prefix once. Every event then sends the
 * registration flow name, evStepFlusso1 and that step, combined and converted with asMap.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingManager

class RegistrationFinalStepTrackingHelper(mode: FinalStepMode) {

    // tipo di registrazione, determina il prefisso dello step flusso della pagina AttivaProfilo
    enum class FinalStepMode {
        LIGHT,
        LIGHT_WITH_CARD,
        BIMODAL
    }

    private val stepFlussoPrefix = when(mode) {
        FinalStepMode.LIGHT -> "Step 10. "
        FinalStepMode.LIGHT_WITH_CARD -> "Reg. light con Carta Insieme - Step 10. "
        FinalStepMode.BIMODAL -> "Step 14. "
    }
    /**
     * For example, BIMODAL yields "Step 14. Richiesta attivazione profilo", while LIGHT_WITH_CARD
     * yields "Reg. light con Carta Insieme - Step 10. Richiesta attivazione profilo".
     */
    private val stepFlusso = StepFlusso("${stepFlussoPrefix}Richiesta attivazione profilo")

    /**
     * trackState and trackAction differ only in which TrackingManager method receives the same
     * combined data.
     */
    private fun trackState(name: String) {
        TrackingManager.trackState(
            name,
            (CommonRegistrationTrackingData.nomeFlussoRegistrazione +
                    CommonTrackingData.evStepFlusso1 +
                    stepFlusso).asMap
        )
    }

    private fun trackAction(name: String) {
        TrackingManager.trackAction(
            name,
            (CommonRegistrationTrackingData.nomeFlussoRegistrazione +
                    CommonTrackingData.evStepFlusso1 +
                    stepFlusso).asMap
        )
    }

    fun stateActivateProfile() {
        trackState("Registrazione|Attiva Profilo")
    }

    fun tapCTAResendEmail() {
        trackAction("LINK Reinivio email")
    }

    fun tapLinkContactUs() {
        trackAction("LINK Contattaci")
    }

    fun tapCTAGoToLogin() {
        trackAction("CTA Vai a login")
    }
}
