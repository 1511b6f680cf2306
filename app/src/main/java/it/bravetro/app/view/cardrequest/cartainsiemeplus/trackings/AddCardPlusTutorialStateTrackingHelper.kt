/*
 * Tracks the card plus tutorial. Each shown page becomes a state named with its page number, and
 * each exit tap becomes an action with the page number appended. Showing a page stores its number
 * in lastShowedStep. The end-tap action reuses that number because its callback receives no step,
 * so trackState_TutorialPage must run before trackAction_CTA_TapEnd for the reported page to be
 * correct.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFragmentTrackingHelper

class AddCardPlusTutorialStateTrackingHelper : ACommonTutorialFragmentTrackingHelper() {

    /**
     * This starts at 0, so an end tap before any page is tracked reports page 0.
     */
    private var lastShowedStep: Int = 0

    override fun trackState_TutorialPage(step: Int) {
        lastShowedStep = step
        TrackingManager.trackState(
            stateName = buildCardPlusTutorialName(
                fixedName = "Carta Insieme Più_Tutorial_pagina_",
                pageNumber = step.toString()
            ),
            contextData = TrackingManager.createCommonPageTrackingData(
                screenCategory = "Sottoscrizione Carta Insieme Più",
                screenName = "Tutorial",
                flowName = "1"
            )
        )
    }

    override fun trackAction_CTA_TapSkip(step: Int) {
        trackAction_CardPlusTutorial(pageNumber = step.toString())
    }

    override fun trackAction_CTA_TapEnd() {
        trackAction_CardPlusTutorial(pageNumber = lastShowedStep.toString())
    }

    private fun trackAction_CardPlusTutorial(pageNumber: String) {
        TrackingManager.trackAction(
            actionName = buildCardPlusTutorialName(
                fixedName = "Carta Insieme Più_Tutorial_CTA Esci_pagina_",
                pageNumber = pageNumber
            ),
            contextData = TrackingManager.createCommonActionTrackingData(
                screenCategory = "Sottoscrizione Carta Insieme Più",
                screenName = "Tutorial",
                flowName = "1",
            )
        )
    }

    /**
     * This is plain concatenation: for example, step 3 gives "Carta Insieme
     * Più_Tutorial_pagina_3".
     */
    private fun buildCardPlusTutorialName(fixedName: String, pageNumber: String): String {
        return "${fixedName}${pageNumber}"
    }
}
