/*
 * Reports the recipe-book detail screen and the links and menu entries on it, all as fixed labels
 * except the detail state.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager

class RecipeCookBookFavoriteCookBookTrackingHelper {

    /**
     * numeroRicette is a String, so the caller formats the count; a book holding 12 recipes is
     * passed as "12" and sent unchanged under NumeroRicette.
     */
    fun trackState_VisualizzazioneDettaglioRicettario(nomeRicettario: String, numeroRicette: String) {
        val map = HashMap<String, String>()
        map["NomeRicettario"] = nomeRicettario
        map["NumeroRicette"] = numeroRicette

        TrackingManager.trackState("Dettaglio ricettario", map)
    }

    fun trackState_GestisciSingoloRicettario() = TrackingManager.trackState("Gestisci singolo ricettario")

    fun trackState_DettaglioRicettarioCreatoDaTe() =
        TrackingManager.trackState("Dettaglio ricettario aggiunte da te")

    fun trackAction_LinkCercaTraRicette() = TrackingManager.trackAction("LINK Cerca tra le ricette")

    fun trackAction_GestisciRicette() = TrackingManager.trackAction("VOCE Gestisci ricette")

    fun trackAction_VoceOrdinaRicette() = TrackingManager.trackAction("VOCE Ordina ricette")

    /**
     * Although the method name speaks of creating a recipe, the label sent is "LINK Digitalizza
     * ricetta".
     */
    fun trackActionLinkCreaNuovaRicetta() = TrackingManager.trackAction("LINK Digitalizza ricetta")

    fun trackAction_GestisciRicettario() = TrackingManager.trackAction("ITEM Gestisci Ricettario")
}
