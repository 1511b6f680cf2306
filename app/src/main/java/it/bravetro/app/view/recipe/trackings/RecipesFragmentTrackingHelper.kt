/*
 * Reports screen states and taps across the recipes area (overview, categories, cookbooks,
 * favourites and cookbook management) to TrackingManager. Each method sends a fixed name, and some
 * attach extra keys. These can be a cookbook name, a category, an event flag set to "1", or a
 * product string built by toStringForRecipe(). The class keeps no state, so the methods do not
 * depend on each other or on call order.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager.trackAction
import it.bravetro.app.tracking.TrackingManager.trackState
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle

class RecipesFragmentTrackingHelper {
    fun trackState_VisualizzazionePanoramicaRicette() {
        trackState("Ricette Panoramica")
    }

    fun trackState_VisualizzazionePaginaCategorie() {
        trackState("Ricette categorie")
    }

    fun trackState_VisualizzazioneRicettarioRicettePreferite() {
        trackState("Ricettario ricette preferite")
    }


    fun trackState_VisualizzazioneRicettarioAggiunteDaTe() {
        trackState("Ricettario aggiunte da te")
    }
    /**
     * Tap voce Panoramica
     */
    fun trackAction_Tap_Voce_Panoramica() {
        trackAction("ITEM Panoramica ricette")
    }

    /**
     * Tap Item Ricetta
     */
    fun trackAction_Tap_Item_Ricetta(product:ProductDataTrackingBundle) {
        // The product is turned into a string by toStringForRecipe() and sent under "&&products";
        // every favourite save or remove method below reuses the same key and conversion.
        trackAction("ITEM Visualizzazione ricetta da panoramica",
            mapOf(
                "&&products" to product.toStringForRecipe()
            ))

    }
    /**
     * Tap cuore salva Ricetta nei preferiti da ricette panoramica
     */
    fun trackAction_TapCuoreRicettaPreferitiNoRicettario(product:ProductDataTrackingBundle, nomeRicettario:String) {
        // Of the three save methods that share this action name, only this one sets
        // evCreazioneLista to "1", together with the cookbook name.
        trackAction("ITEM salva ricetta tra i preferiti da ricette panoramica",
            mapOf(
                "&&products" to product.toStringForRecipe(),
                "evCreazioneLista" to "1",
                "NomeRicettario" to  nomeRicettario
            ))
    }
    fun trackAction_TapCuoreRicettaPreferitiUnRicettario(product:ProductDataTrackingBundle,nomeRicettario:String) {
        // Instead of a list-creation flag, this one sends "&&events" as "scAdd", still with the
        // cookbook name.
        trackAction("ITEM salva ricetta tra i preferiti da ricette panoramica",
            mapOf("&&events" to "scAdd",
                "&&products" to product.toStringForRecipe(),
                "NomeRicettario" to nomeRicettario))
    }
    fun trackAction_TapCuoreRicettaPreferitiMoltiRicettari(product:ProductDataTrackingBundle) {
        // No cookbook name is attached here, only the product string.
        trackAction("ITEM salva ricetta tra i preferiti da ricette panoramica",
            mapOf(
                "&&products" to product.toStringForRecipe())
        )
    }

    fun trackAction_TapEliminaRicettaPreferitiMoltiRicettari(product:ProductDataTrackingBundle, nomeRicettario:String) {
        // Removal mirrors the single-cookbook save: "&&events" becomes "scRemove" and the cookbook
        // name is kept.
        trackAction("ITEM Elimina Ricetta da preferiti",
            mapOf("&&events" to "scRemove",
                "&&products" to product.toStringForRecipe(),
                "NomeRicettario" to nomeRicettario))
    }
    /**
     * Tap voce Ricettario
     */
    fun trackAction_Tap_Voce_Ricettario() {
        trackAction("VOCE Ricettario")
    }

    /**
     * Tap voce Categorie
     */
    fun trackAction_Tap_Voce_Categorie() {
        trackAction("VOCE Categorie ricette")
    }

    /**
     * Item Ricerca interna ricette
     */
    fun trackAction_ItemRicercaInternaRicette() {
        trackAction("ITEM Ricerca interna ricette")
    }

    fun trackAction_CTAVediTutti() {
        trackAction("CTA Vedi tutti")
    }

    fun trackAction_ItemAggiungiRicettario() {
        trackAction("ITEM Aggiungi ricettario")
    }

    fun trackAction_ItemSingoloRicettario(nomeRicettario:String) {
        // The tapped cookbook's name goes under NomeRicettario, the same key used by the other
        // cookbook-specific methods.
        trackAction("ITEM Singolo ricettario",
            mapOf("NomeRicettario" to nomeRicettario))
    }

    fun trackAction_ItemSingolaCategoriaRicetta(singleCategory:String) {
        // Sends the same action name and CategoriaRicetta key as the method below; the two differ
        // only in parameter name.
        trackAction("ITEM Singola categoria ricetta",
            mapOf(
                "CategoriaRicetta" to singleCategory
            ))
    }

    fun trackAction_ItemSingolaCategoriaRicettaCategory(categoriaRicetta:String) {
        trackAction("ITEM Singola categoria ricetta",
            mapOf("CategoriaRicetta" to categoriaRicetta))
    }

    fun trackAction_ItemChefSaporie() {
        trackAction("ITEM Chef saporie")
    }

    /**
     * Visualizzazione ricettario ricette preferite
     */
    fun trackState_VisualizzazioneRicettePreferite(){
        // Sends the same state name as trackState_VisualizzazioneRicettarioRicettePreferite, so
        // either one reports that screen identically.
        trackState("Ricettario ricette preferite")
    }

    /**
     * ITEM More sul singolo ricettario
     */
    fun trackAction_ItemMoreSingoloRicettario(nomeRicettario:String){
        trackAction("ITEM More ricettario",
            mapOf("NomeRicettario" to nomeRicettario))
    }
    /**
     * Visualizzazione Gestisci ricettari
     */
    fun trackState_VisualizzazioneGestisciRicettari() {
        trackState("Gestisci ricettari")
    }

    fun trackAction_VoceRinominaRicettario(){
        trackAction("VOCE Rinomina ricettario")
    }

    fun trackAction_VoceDuplicaRicettario() {
        // Duplication carries an evDuplicaRicettario flag of "1", while rename above sends no
        // extra data.
        trackAction("VOCE Duplica ricettario",
            mapOf(
                "evDuplicaRicettario" to "1"
            ))
    }

    fun trackAction_VoceEliminaRicettario() {
        trackAction("ITEM Aggiunte da te")
    }
    fun trackState_EliminaRicettario() {
        trackState("Elimina ricettario")
    }

    fun trackAction_ContinuaEliminazioneRicettario(nomeRicettario: String) {
        // Confirming deletion sends evEliminaRicettario "1" plus the cookbook name, while
        // cancelling below sends the action name only.
        trackAction("CTA Continua eliminazione ricettario",
            mapOf("evEliminaRicettario" to "1",
                "NomeRicettario" to nomeRicettario))
    }

    fun trackAction_AnnullaEliminazioneRicettario() {
        trackAction("CTA Annulla eliminazione ricettario")
    }

    fun trackAction_ItemNonSaiCosaMangiare() {
        trackAction("ITEM Non sai cosa mangiare")
    }
}
