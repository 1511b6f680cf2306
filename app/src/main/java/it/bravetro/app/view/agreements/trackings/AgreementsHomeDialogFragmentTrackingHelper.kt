/*
 * Sends a fixed page state and a fixed save action for the e-commerce consents dialog, ignoring
 * the selection list. Submit errors and the inherited optional hooks send nothing.
 */
package it.bravetro.app.view.agreements.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager

class AgreementsHomeDialogFragmentTrackingHelper : AAgreementsFragmentTrackingHelper() {
    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.trackState("Consensi e-commerce")
    }

    override fun trackSubmitError(errorMsg: String) {}
    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
        TrackingManager.trackAction("Consensi e-commerce_CTA Salva")
    }
}
