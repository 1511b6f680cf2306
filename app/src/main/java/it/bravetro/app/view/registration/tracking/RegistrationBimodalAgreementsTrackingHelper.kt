/*
 * Supplies the bimodal-registration labels for the consent screen by overriding the hooks of
 * AAgreementsFragmentTrackingHelper. Page and error events are built here with the Step 12 and
 * Step 13 labels, while the continue tap is delegated to TrackingManager.AUTH.
 */
package it.bravetro.app.view.registration.tracking

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

/**
 * Implementazione del tracking per la view del selettore di consensi nella registrazione bimodal
 */
class RegistrationBimodalAgreementsTrackingHelper : AAgreementsFragmentTrackingHelper() {
    /**
     * savedInstanceState is ignored, so the state is sent on every call, including after
     * recreation.
     */
    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.trackState(
            "Consensi",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "Step 12. Consensi",
                "1"
            )
        )
    }

    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
        TrackingManager.AUTH
            .trackAction_CTAcontinueConsentsBimodal(
                agreementsSelectionList
            )
    }

    override fun trackSubmitError(errorMsg: String) {
        TrackingManager.trackState(
            "Errore sistema",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "Step 13. CTA Continua consensi",
                ""
            ).apply {
                put("evErroreSistema", "1")
                put("Msg Errore", errorMsg)
            }
        )
    }

    /**
     * Both the step label and the third argument are empty, so this event carries only the flow
     * name, evErroreSistema and the message.
     */
    override fun trackPage_GenericRegistrationError(errorMsg: String) {
        TrackingManager.trackState(
            "Errore sistema",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "",
                ""
            ).apply {
                put("evErroreSistema", "1")
                put("Msg Errore", errorMsg)
            }
        )
    }
}
