/*
 * Tracks step 4 (consents) of the card plus request flow: the page view, the confirm or send CTA,
 * and submit failures, which are reported as system errors. It extends the shared agreements
 * tracker but replaces its consent-continue action with a no-op.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

class AddCardPlusStep4AgreementsFragmentTrackingHelper : AAgreementsFragmentTrackingHelper() {
    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.CARD.trackPage_CardPlusRequestFlow(
            pageName = "Form Carta Insieme Più_Consensi",
            flowStep = "Step 4. Consensi",
        )
    }

    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
        // Not tracked for this step.
    }

    /**
     * If hasExtraStep is false, the action name is "Form Carta Insieme Più_Consensi_CTA Invia
     * richiesta". If it is true, the name ends in "CTA Conferma" instead.
     */
    fun trackAction_CTAClick(hasExtraStep: Boolean) {
        val ctaName = if (hasExtraStep) "CTA Conferma" else "CTA Invia richiesta"
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            actionName = "Form Carta Insieme Più_Consensi_${ctaName}",
            flowStep = "Step 4. Consensi",
        )
    }

    override fun trackSubmitError(errorMsg: String) {
        TrackingManager.CARD.trackState_CardRequestSystemError(
            flowName = "Sottoscrizione Carta Insieme Più",
            flowStep = "Step 4. Consensi",
            errorMsg = errorMsg
        )
    }
}
