/*
 * Tracking contract for a full-page tutorial: skipping at a step and each page shown.
 */
package it.bravetro.app.view.common.tutorial.tracking

abstract class ACommonTutorialFullPageFragmentTrackingHelper {
    abstract fun trackAction_SkipTutorial(step: Int)

    abstract fun trackState_TutorialPage(step: Int)
}
