/*
 * Sends the screen states and user actions of the recipe digitalization flow to TrackingManager,
 * one method per step. Each event is tagged with a StepDigitalizzazioneRicetta value of the form
 * "Step N". The class keeps no state, so its methods can be called in any order.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager.trackAction
import it.bravetro.app.tracking.TrackingManager.trackState

class RecipeDigitalizationFragmentTrackingHelper {
    fun trackState_Step1DigitalizzazioneRicetta() {
        trackState("Step 1 digitalizzazione ricetta",
            mapOf(
                "StepDigitalizzazioneRicetta" to "Step 1"
            ))
    }

    /**
     * The step label is built by putting "Step " before the caller's string, so passing "3" gives
     * "Step 3", matching the values the trackState methods send; pass the bare number only.
     */
    fun trackAction_CTAContinuaDigitalizzazioneRicetta(stepDigilizzazioneRicetta: String) {
        trackAction(
            "CTA Continua digitalizzazione ricetta",
            mapOf(
                "StepDigitalizzazioneRicetta" to "Step $stepDigilizzazioneRicetta"
            )
        )
    }

    fun trackState_Step2DigitalizzazioneRicetta() {
        trackState("Step 2 digitalizzazione ricetta",
            mapOf(
                "StepDigitalizzazioneRicetta" to "Step 2"
            ))
    }

    fun trackState_Step3DigitalizzazioneRicetta() {
        trackState("Step 3 digitalizzazione ricetta",
            mapOf(
                "StepDigitalizzazioneRicetta" to "Step 3"
            ))
    }

    fun trackState_Step4DigitalizzazioneRicetta() {
        trackState("Step 4 digitalizzazione ricetta",
            mapOf(
                "StepDigitalizzazioneRicetta" to "Step 4"

            ))
    }

    fun trackState_Step5DigitalizzazioneRicetta(messageError:String?) {
        // The map is mutable so the two error keys can be added only when messageError is
        // non-null; with null, only the step key is sent.
        val map = mutableMapOf("StepDigitalizzazioneRicetta" to "Step 5"
            ).apply {
            // In caso di errore si traccia anche l'evento di errore di sistema
            messageError?.let {
                put("evErroreSistema", "1")
                put("MsgErrore", it)
            }

        }
        trackState("Step 5 digitalizzazione ricetta", map
            )
    }
    fun trackAction_ItemCaricaFoto() {
        trackAction("ITEM Carica foto")
    }
}
