/*
 * Reports tutorial analytics for a sustainability initiative by overriding the hooks of
 * ACommonTutorialFragmentTrackingHelper. Each page view becomes a trackState call with the step
 * number in its name. Skip and end taps both go through one private method that sends the same
 * exit action. sectionTitle, which defaults to "CORIPET", is the "Iniziativa Sostenibilita" value
 * in every event.
 */
package it.bravetro.app.view.sustainability.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFragmentTrackingHelper

/**
 * Tracking della sezione TUTORIAL dell'iniziativa di sostenibilità
 **/
data class CoripetTutorialTrackingHelper(private val sectionTitle: String = "CORIPET") : ACommonTutorialFragmentTrackingHelper() {


    /**
     * The step number goes into the state name as given. For example, step 2 gives
     * "Sostenibilita_Tutorial_pagina_2".
     */
    override fun trackState_TutorialPage(step: Int) {
        TrackingManager.trackState(
            stateName = "Sostenibilita_Tutorial_pagina_$step",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        sectionTitle
                    )
                }
        )
    }

    /**
     * currentStep is not used, so skipping at any step sends the same event as finishing.
     */
    override fun trackAction_CTA_TapSkip(currentStep: Int) {
        trackAction_Sustainability_Sostenibilita_Cta_Esci_Da_Tutorial(
            initiativeLabel = sectionTitle
        )
    }

    override fun trackAction_CTA_TapEnd() {
        trackAction_Sustainability_Sostenibilita_Cta_Esci_Da_Tutorial(
            initiativeLabel = sectionTitle
        )
    }

    private fun trackAction_Sustainability_Sostenibilita_Cta_Esci_Da_Tutorial(
        initiativeLabel : String
    ) {
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_Esci_da_tutorial",
            contextData = TrackingManager.createCommonTrackingData()
                .apply {
                    put(
                        "Iniziativa Sostenibilita",
                        initiativeLabel
                    )
                }
        )
    }

}
