/*
 * Reports the recipe preparation screens and their close and back actions to TrackingManager;
 * callers pass the current step as a bare string.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager.trackAction
import it.bravetro.app.tracking.TrackingManager.trackState
import javax.inject.Inject

class RecipePreparationTrackingHelper @Inject constructor() {
    fun trackState_StepPreparazioneRicetta(stepPreparazione: String) {
        // Both the state name and the StepPreparazione value embed the step, so "2" gives "Step 2
        // preparazione" for each.
        trackState("Step $stepPreparazione preparazione",
            mapOf(
                "StepPreparazione" to "Step $stepPreparazione preparazione"
            ))
    }

    fun trackAction_ItemChiudiPreparazioneRicetta(stepPreparazione:String) {
        // Here the value has no " preparazione" suffix, so "2" gives just "Step 2".
        trackAction("ITEM Chiudi", mapOf(
            "StepPreparazione" to "Step $stepPreparazione"
        ))
    }

    fun trackAction_CTATornaAllaRicetta() {
        trackAction("CTA Torna alla ricetta", mapOf(
            "evPreparazione" to "1"))
    }
}
