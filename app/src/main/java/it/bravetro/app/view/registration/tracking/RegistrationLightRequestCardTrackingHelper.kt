/*
 * Reports analytics for the screen that asks whether to request the card during light
 * registration. The screen state and the yes and no taps all send the same context, evStepFlusso1
 * plus one step label, and differ only in the event name and in being a state or an action.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager

class RegistrationLightRequestCardTrackingHelper {

    private val stepFlusso = StepFlusso("Reg. light con Carta Insieme")

    /**
     * Both helpers prefix the registration flow name before converting to a map, so callers pass
     * only screen-specific data.
     */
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

    fun stateRequestCard() =
            trackState(
                    "Richiesta Carta Insieme",
                    CommonTrackingData.evStepFlusso1 + stepFlusso
            )

    fun tapOnCTANotNow() =
            trackAction(
                    "Richiesta Carta Insieme_CTA NO",
                    CommonTrackingData.evStepFlusso1 + stepFlusso
            )

    fun tapOnCTAYes() =
            trackAction(
                    "Richiesta Carta Insieme_CTA SI",
                    CommonTrackingData.evStepFlusso1 + stepFlusso
            )
}
