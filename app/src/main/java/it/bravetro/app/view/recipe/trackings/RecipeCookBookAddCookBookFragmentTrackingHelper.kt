/*
 * Reports the create and rename recipe-book screens; each CTA action also carries a one-entry map
 * whose flag is "1", marking the event on the tracked call.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager

class RecipeCookBookAddCookBookFragmentTrackingHelper {

    fun trackState_VisualizzazioneCreaRicettario() =
        TrackingManager.trackState("Nuovo ricettario")

    fun trackAction_CTACreaRicettario() {
        val map = HashMap<String, String>()
        map["evCreaRicettario"] = "1"
        TrackingManager.trackAction("CTA Crea ricettario", map)
    }

    fun trackState_VisualizzazioneRinominaRicettario() = TrackingManager.trackState("Rinomina ricettario")

    /**
     * The action label is just "CTA Modifica"; only evRinominaRicettario ties it to renaming.
     */
    fun trackAction_CTAModificaRicettario() {
        val map = HashMap<String, String>()
        map["evRinominaRicettario"] = "1"
        TrackingManager.trackAction("CTA Modifica", map)
    }
}
