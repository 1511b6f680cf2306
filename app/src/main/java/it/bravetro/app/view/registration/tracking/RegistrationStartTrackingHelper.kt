/*
 * Reports analytics for the first registration screen: its page view and the two choices, plain
 * registration and registration with a card. Each event pairs a step label with evStepFlusso1, and
 * the private helpers prefix the registration flow name before sending a map to TrackingManager.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager

class RegistrationStartTrackingHelper {

    private val stepFlusso1 = StepFlusso("Step 1. Registrazione")
    /**
     * The light and bimodal step labels mark which path the user picked; tapOnCTARegister reports
     * the light one and tapOnCTARegisterCard the bimodal one.
     */
    private val stepFlusso2Light = StepFlusso("Step2. Scelta reg. light")
    private val stepFlusso2Bimodal = StepFlusso("Step 2. Scelta registrazione bimodal")

    private fun trackState(name: String, contextData: TrackingData) =
            TrackingManager.trackState(
                    name,
                    (CommonRegistrationTrackingData.nomeFlussoRegistrazione + contextData).asMap
            )

    private fun trackAction(name: String, contextData: TrackingData) =
            TrackingManager.trackAction(
                    name,
                    (CommonRegistrationTrackingData.nomeFlussoRegistrazione + contextData).asMap
            )

    fun stateStartRegistration() =
            trackState(
                    "Registrazione",
                    stepFlusso1 + CommonTrackingData.evStepFlusso1
            )

    fun tapOnCTARegister() =
            trackAction(
                    "CTA Registrati",
                    stepFlusso2Light + CommonTrackingData.evStepFlusso1
            )

    fun tapOnCTARegisterCard() =
            trackAction(
                    "CTA Registra carta",
                    stepFlusso2Bimodal + CommonTrackingData.evStepFlusso1
            )
}
