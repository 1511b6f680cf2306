/*
 * Sends analytics for the card-data form of the light registration with card, plugging into the
 * card request form tracking base class. Only the page view and the continue tap are reported; the
 * error, system error, number CTA and phone dialog hooks do nothing. Both reported events combine
 * the registration flow name, evStepFlusso1 and this step label, then pass them as a map.
 */
package it.bravetro.app.view.registration.tracking

import android.os.Bundle
import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.addcard.trackings.ACardRequestFormTrackingHelper

class RegistrationLightCardDataTrackingHelper : ACardRequestFormTrackingHelper() {

    private val stepFlusso = StepFlusso("Reg. light con Carta Insieme")

    override fun trackAction_CardRequestFormDataError(errorMsg: String, errorInput: String) {
        // Not tracked
    }

    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.trackState(
                "Form Carta Insieme",(CommonRegistrationTrackingData.nomeFlussoRegistrazione + CommonTrackingData.evStepFlusso1+ stepFlusso).asMap
        )
    }

    override fun trackAction_ContinueCTAClick() {
        TrackingManager.trackAction(
                "Form Carta Insieme_CTA Prosegui", (CommonRegistrationTrackingData.nomeFlussoRegistrazione + CommonTrackingData.evStepFlusso1+  stepFlusso).asMap
        )
    }

    override fun trackState_SystemError(errorMsg: String) {}

    override fun trackAction_EnterNumberCTAClick() {}

    override fun trackPage_MobilePhoneDialog(savedInstanceState: Bundle?) {}
}
