/*
 * Overrides the shared full-page tutorial tracking hooks so the leaflet tutorial reports page
 * views and skips under its own Italian labels, each including the step number.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFullPageFragmentTrackingHelper

class LeafletDetailTutorialActivityTrackingHelper: ACommonTutorialFullPageFragmentTrackingHelper() {
    override fun trackState_TutorialPage(step: Int) {
        TrackingManager.trackState("Tutorial volantino pagina $step")
    }

    override fun trackAction_SkipTutorial(step: Int) {
        // Skip actions carry an empty data map, so the step appears only in the label.
        TrackingManager.trackAction("Esci da tutorial volantino pagina $step", emptyMap())
    }

}
