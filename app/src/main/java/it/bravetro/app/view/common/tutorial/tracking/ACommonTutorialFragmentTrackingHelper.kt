/*
 * Tracking contract for a tutorial: the end tap, a skip tap at a step, and each page shown.
 */
package it.bravetro.app.view.common.tutorial.tracking

abstract class ACommonTutorialFragmentTrackingHelper {
    abstract fun trackAction_CTA_TapEnd()

    abstract fun trackAction_CTA_TapSkip(step: Int)

    abstract fun trackState_TutorialPage(step: Int)
}
