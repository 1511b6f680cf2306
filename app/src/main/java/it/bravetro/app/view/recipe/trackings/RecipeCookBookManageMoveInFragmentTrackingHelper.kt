/*
 * Reports the move-recipes screen, selecting a recipe there and confirming the move, each as a
 * fixed label with no context data.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager

class RecipeCookBookManageMoveInFragmentTrackingHelper {

    fun trackState_SpostaRicette() = TrackingManager.trackState("Sposta ricette")

    fun trackAction_BoxSelezionaRicetta() = TrackingManager.trackAction("BOX Seleziona ricetta")

    fun trackAction_CTAConfermaSpostaRicette() =
        TrackingManager.trackAction("CTA Conferma sposta ricette")
}
