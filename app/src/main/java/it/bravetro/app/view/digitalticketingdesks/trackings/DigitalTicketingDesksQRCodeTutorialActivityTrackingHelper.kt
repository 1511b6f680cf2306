/*
 * Reports page views and skip actions for the digital ticketing QR code tutorial by overriding the
 * shared tutorial tracking helper with fixed event names.
 */
package it.bravetro.app.view.digitalticketingdesks.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFullPageFragmentTrackingHelper

/**
 * All tracking events related to the QRCode Tutorial screen.
 */
class DigitalTicketingDesksQRCodeTutorialActivityTrackingHelper : ACommonTutorialFullPageFragmentTrackingHelper() {

    override fun trackState_TutorialPage(step: Int) {
        TrackingManager.trackState("DT_Tutorial pagina $step")
    }

    /**
     * The step value is not sent with this action.
     */
    override fun trackAction_SkipTutorial(step: Int) {
        TrackingManager.trackAction("DT_Esci da tutorial")
    }
}
