/*
 * Tracks couponing tutorial pages by overriding the common tutorial tracking hooks. Each page view
 * becomes a state named after its step number, and skips are not sent.
 */
package it.bravetro.app.view.couponing.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFullPageFragmentTrackingHelper

class CouponingTutorialActivityTrackingHelper : ACommonTutorialFullPageFragmentTrackingHelper() {

    private fun buildTutorialIniziativaCouponing(pageNum: String): String {
        return "Coup_Tutorial iniziativa pagina n $pageNum"
    }

    /**
     * For step 2 the state name is "Coup_Tutorial iniziativa pagina n 2". The step is used exactly
     * as given, so the caller decides whether counting starts at 0 or 1.
     */
    override fun trackState_TutorialPage(step: Int) {
        TrackingManager.trackState(buildTutorialIniziativaCouponing(step.toString()))
    }

    override fun trackAction_SkipTutorial(step: Int) {
        // Skipping the couponing tutorial is not tracked.
    }
}
