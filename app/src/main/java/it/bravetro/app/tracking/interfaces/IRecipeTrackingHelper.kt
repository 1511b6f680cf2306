/*
 * Default methods that track adding a product to a recipe book, either an existing one or a new
 * one. Both build a new map with the scAdd event, the product string from toStringForRecipe and
 * the book name. The create variant also sets evCreazioneRicettarioAuto to "1" and uses its own
 * action name.
 */
package it.bravetro.app.tracking.interfaces

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle

interface IRecipeTrackingHelper {
    fun trackAction_CTAAggiungiARicettarioEsistente(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val trackingData = HashMap<String, String>()
        trackingData["&&events"] = "scAdd"
        trackingData["&&products"] = product.toStringForRecipe()
        trackingData["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("CTA Aggiungi a ricettario", trackingData)
    }

    fun trackAction_CTACreaARicettarioEsistente(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val trackingData = HashMap<String, String>()
        trackingData["&&events"] = "scAdd"
        trackingData["&&products"] = product.toStringForRecipe()
        trackingData["NomeRicettario"] = nomeRicettario
        trackingData["evCreazioneRicettarioAuto"] = "1"

        TrackingManager.trackAction("CTA Crea ricettario", trackingData)
    }
}
