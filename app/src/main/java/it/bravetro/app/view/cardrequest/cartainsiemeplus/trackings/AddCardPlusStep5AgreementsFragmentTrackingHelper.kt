/*
 * Sends analytics for step 5 of the card request flow, the disabled-consents page: its page view,
 * its send-request CTA and submission errors. Each event carries the same fixed flow step string.
 * Unlike step 4, whose consents callback is empty, this step logs its CTA through
 * trackAction_CTAcontinueConsents.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

class AddCardPlusStep5AgreementsFragmentTrackingHelper : AAgreementsFragmentTrackingHelper() {
    /**
     * savedInstanceState is not read, so the page view is sent on every call, including after
     * recreation.
     */
    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.CARD.trackPage_CardPlusRequestFlow(
            pageName = "Form Carta Insieme Più_Consensi disattivi",
            flowStep = "Step 5. Consensi disattivi"
        )
    }
    /**
     * The selection list is ignored. The same action is sent whatever consents are chosen.
     */
    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            actionName = "Form Carta Insieme Più_Consensi disattivi_CTA Invia richiesta",
            flowStep = "Step 5. Consensi disattivi",
        )
    }

    /**
     * The flow matches the flowStep of this step's page view.
     */
    override fun trackSubmitError(errorMsg: String) {
        TrackingManager.CARD.trackState_CardRequestSystemError(
            flowName = "Sottoscrizione Carta Insieme Più",
            flowStep = "Step 5. Consensi disattivi",
            errorMsg = errorMsg
        )
    }
}
