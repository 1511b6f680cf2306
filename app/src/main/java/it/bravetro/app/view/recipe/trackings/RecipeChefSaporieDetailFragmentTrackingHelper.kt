/*
 * Reports the chef recipe list and saves made from it to TrackingManager. Each method builds a
 * fresh string map per call, so the class keeps no state between calls. The three save methods
 * share one action label and differ only in their context data, so the caller must pick the
 * variant that fits the case.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.tracking.interfaces.IRecipeTrackingHelper
import javax.inject.Inject

class RecipeChefSaporieDetailFragmentTrackingHelper @Inject constructor():IRecipeTrackingHelper {


    fun trackState_RicetteChefSaporie(nomeChef: String) {
        val map = HashMap<String, String>()
        map["NomeChef"] = nomeChef

        TrackingManager.trackState("Ricette chef saporie", map)
    }

    fun trackActionVisualizzaRicettaPreferitiDaChefSaporie(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()

        TrackingManager.trackAction("ITEM Visualizzazione ricetta da ricette chef saporie", map)
    }

    /**
     * Unlike the one-book variant below, also sets evCreazioneRicettarioAuto to "1"; otherwise the
     * map holds the same scAdd event, product string and book name.
     */
    fun trackActionSalvaRicettaPreferitiDaChefSaporieNoRicettario(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scAdd"
        map["&&products"] = product.toStringForRecipe()
        map["evCreazioneRicettarioAuto"] = "1"
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da chef saporie ricette", map)
    }

    fun trackActionSalvaRicettaPreferitiDaChefSaporieUnRicettario(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scAdd"
        map["&&products"] = product.toStringForRecipe()
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da chef saporie ricette", map)
    }

    /**
     * Sends only the product string: there is no scAdd event and no book name, since no single
     * book is passed in.
     */
    fun trackActionSalvaRicettaPreferitiDaChefSaporieMoltiRicettari(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da chef saporie ricette", map)
    }

    fun trackState_SceltaRicettario() = TrackingManager.trackState("Scelta Ricettario")
}
