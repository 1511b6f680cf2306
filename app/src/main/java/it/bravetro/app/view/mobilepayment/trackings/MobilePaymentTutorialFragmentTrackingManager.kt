/*
 * Reports mobile payment tutorial page views and taps to TrackingManager, and tags every event
 * with a user type: "Light" only when user.userType equals C.USER_TYPE_LIGHT, otherwise "Bimodal".
 */
package it.bravetro.app.view.mobilepayment.trackings

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFragmentTrackingHelper

class MobilePaymentTutorialFragmentTrackingManager(var user: User) :
    ACommonTutorialFragmentTrackingHelper() {

    override fun trackState_TutorialPage(step: Int) {
        // The step is turned into a string before formatting, so step 2 gives the state name "Step
        // 2 servizio MP".
        TrackingManager.trackState(
            String.format("Step %s servizio MP", step.toString()),
            hashMapOf("Tipologia utente" to if (user.userType == C.USER_TYPE_LIGHT) "Light" else "Bimodal")
        )
    }

    override fun trackAction_CTA_TapSkip(step: Int) {
        TrackingManager.trackAction("LINK salta tutorial MP", hashMapOf(
            "PaginaTutorialMP" to "Pagina $step",
            "Tipologia utente" to if (user.userType == C.USER_TYPE_LIGHT) "Light" else "Bimodal")
        )
    }

    override fun trackAction_CTA_TapEnd() {
        TrackingManager.trackAction("LINK inizia utilizzo MP", hashMapOf(
                "Tipologia utente" to if (user.userType == C.USER_TYPE_LIGHT) "Light" else "Bimodal")
        )
    }

}
