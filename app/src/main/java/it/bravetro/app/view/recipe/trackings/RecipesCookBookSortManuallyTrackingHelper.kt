/*
 * Reports the manual recipe-sorting screen and the restore-order link tap to TrackingManager; both
 * calls send only a name, with no extra data.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager.trackAction
import it.bravetro.app.tracking.TrackingManager.trackState
import javax.inject.Inject

class RecipesCookBookSortManuallyTrackingHelper @Inject constructor(
) {
    fun trackState_OrdinaRicette() {
        trackState("Ordina ricette")
    }

    fun trackAction_LinkRipristinaOrdineRicette() {
        trackAction("LINK Rispristina ordine ricette")
    }
}
