/*
 * Reports the positive-outcome page of the card plus request flow and the tap on its
 * continue-navigation button. It overrides the shared final-step tracker so both events go through
 * the card plus flow calls, using the same flow step.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.cardrequest.cartainsieme.trackings.ACardRequestFinalStepFragmentTrackingHelper

class AddCardPlusFinalStepFragmentTrackingHelper : ACardRequestFinalStepFragmentTrackingHelper() {
    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.CARD.trackPage_CardPlusRequestFlow(
            pageName = "Carta Insieme Più_Esito Positivo Richiesta",
            flowStep = "Esito Positivo Richiesta"
        )
    }

    override fun trackAction_ContinueCTAClick() {
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            actionName = "Carta Insieme Più_Esito Positivo Richiesta_ CTA Continua la navigazione",
            flowStep = "Esito Positivo Richiesta"
        )
    }
}
