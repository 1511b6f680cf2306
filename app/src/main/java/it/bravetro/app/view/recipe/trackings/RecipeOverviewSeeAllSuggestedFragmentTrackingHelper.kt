/*
 * Reports the suggested-recipes screen state to TrackingManager, with no extra data.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager.trackState

class RecipeOverviewSeeAllSuggestedFragmentTrackingHelper {
    fun trackState_VisualizzazioneRicetteSuggerite() {
        trackState("Ricette suggerite")
    }
}
