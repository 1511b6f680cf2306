/*
 * Reports the manage-recipes screen: ticking a recipe, the delete and move links, and the delete
 * confirmation with its continue and cancel buttons.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager

class RecipeCookBookManageCookBookFragmentTrackingHelper {

    fun trackState_GestisciRicette() = TrackingManager.trackState("Gestisci ricette")

    fun trackAction_SpuntaRicetta() = TrackingManager.trackAction("BOX Spunta ricetta")

    fun trackAction_EliminaRicetta() = TrackingManager.trackAction("LINK Elimina ricetta")

    fun trackAction_LinkSpostaRicetteInRicettario() =
        TrackingManager.trackAction("LINK Sposta ricette in ricettario")

    /**
     * Only the continue path sends the book name; the cancel action below carries no context data.
     */
    fun trackAction_CTAContinuaEliminazioneRicetta(nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("CTA Continua eliminazione ricetta", map)
    }

    fun trackAction_CTAAnnullaEliminazioneRicetta() =
        TrackingManager.trackAction("CTA Annulla eliminazione ricetta")

    /**
     * State for the delete screen, kept separate from the "LINK Elimina ricetta" action above.
     */
    fun trackState_EliminaRicette() = TrackingManager.trackState("Elimina ricette")
}
