/*
 * Reports analytics for the credentials form of the light registration. Public methods build
 * context data from a step label, event markers and, for errors, the message and input. They hand
 * it to two private helpers that prefix the registration flow name and forward a map to
 * TrackingManager as a state or an action. The three already-existing-profile events share one
 * context built by dialogContextData.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.InputErrore
import it.bravetro.app.tracking.MsgErrore
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager

class RegistrationLightCredentialsTrackingHelper {

    /**
     * Step label shared by the form state, the field error and the system error dialog events; the
     * continue tap uses its own step 4 label instead.
     */
    private val stepFlusso3Light = StepFlusso("Step 3. Form reg. light")

    private fun trackState(name: String, contextData: TrackingData) =
            TrackingManager.trackState(name, (CommonRegistrationTrackingData.nomeFlussoRegistrazione + contextData).asMap)

    private fun trackAction(name: String, contextData: TrackingData) =
            TrackingManager.trackAction(name, (CommonRegistrationTrackingData.nomeFlussoRegistrazione + contextData).asMap)

    fun stateFormLightRegistration() {
        trackState(
                "From Registrazione Light",
                CommonTrackingData.evStepFlusso1 + stepFlusso3Light
        )
    }

    fun tapOnCTAContinue() {
        trackAction(
                "CTA Reg. Light Continua",
                CommonTrackingData.evStepFlusso1 + StepFlusso("Step 4. CTA Continua reg. light")
        )
    }

    /**
     * Both strings are sent as given, one as the error message and one as the failing input.
     */
    fun formFieldErrors(msgErrore: String, inputErrore: String) {
        trackAction(
                "Errore dati",
                CommonTrackingData.evErroreDati1 + stepFlusso3Light + MsgErrore(msgErrore) + InputErrore(inputErrore)
        )
    }

    private fun dialogContextData(msgErrore: String): TrackingData =
            CommonTrackingData.evErroreSistema + stepFlusso3Light + MsgErrore(msgErrore)

    fun stateErrorAlreadyExistingProfile(msgErrore: String) {
        trackState(
                "Errore sistema",
                dialogContextData(msgErrore)
        )
    }

    fun tapOnCtaContinueInAlreadyExistingDialog(msgErrore: String) {
        trackAction(
                "Errore Profilo già esistente - Accedi",
                dialogContextData(msgErrore)
        )
    }

    fun tapOnCtaRetrieveInAlreadyExistingDialog(msgErrore: String) {
        trackAction(
                "Errore Profilo già esistente - Recupera credenziali",
                dialogContextData(msgErrore)
        )
    }
}
