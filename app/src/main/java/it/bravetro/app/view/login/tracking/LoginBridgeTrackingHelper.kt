/*
 * Reports the login entry screen's page view and its taps to TrackingManager, composing context
 * data from typed tracking values joined with +. Each public method picks an event name and a
 * TrackingData value. The private helpers flatten that value with asMap before sending it. The
 * sign-in context is built once per instance and reused.
 */
package it.bravetro.app.view.login.tracking

import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.EmptyData
import it.bravetro.app.tracking.EvStepFlusso
import it.bravetro.app.tracking.NomeFlusso
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager

class LoginBridgeTrackingHelper() {

    private val nomeFlussoLogin = NomeFlusso("Login")
    private val evStepFlusso1: EvStepFlusso = CommonTrackingData.evStepFlusso1
    /**
     * Shared by the generic, Facebook, Google and Apple sign-in taps, so changing its flow, step
     * or event value changes all four.
     */
    private val signinData: TrackingData = NomeFlusso("Registrazione") + evStepFlusso1 + StepFlusso("Start. Registrati")

    private fun trackState(name: String, contextData: TrackingData) {
        TrackingManager.trackState(name, contextData.asMap)
    }

    private fun trackAction(name: String, contextData: TrackingData) {
        TrackingManager.trackAction(name, contextData.asMap)
    }

    fun statePage() {
        // EmptyData sends the page view without extra context.
        trackState("Accesso", EmptyData)
    }

    fun tapCTALogin() {
        trackAction(
            "CTA Login",
            nomeFlussoLogin + evStepFlusso1 + StepFlusso("Start.Login")
        )
    }

    fun tapCTASignin() = trackAction("CTA Registrati", signinData)

    fun tapCTAFacebookSignin() = trackAction("ITEM Registrazione Facebook", signinData)

    fun tapCTAGoogleSignin() = trackAction("ITEM Registrazione Google", signinData)

    fun tapCTAAppleSignin() = trackAction("ITEM Registrazione Apple", signinData)

    fun tapLINKContactUs() = trackAction("LINK Contattaci", NomeFlusso("Accesso"))

    fun tapLINKEnterAsGuest(){
        trackAction(
            name = "LINK accesso Guest",
            NomeFlusso("Accesso Guest") + StepFlusso("Start. Accesso Guest") + evStepFlusso1
        )
    }
}
