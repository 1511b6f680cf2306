/*
 * Reports recipe preview and detail screens and their actions to TrackingManager, attaching the
 * recipe from product.toStringForRecipe() under "&&products". Save actions come in two parallel
 * sets: the ItemSalva methods use the detail-page label and the SalvaRicetta methods the preview
 * label, each with many-, one- and no-book variants. Every map-based method builds its map per
 * call, so the class is stateless. Only the last method uses the vararg contextData overload with
 * constant keys.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.tracking.interfaces.IRecipeTrackingHelper

class RecipeDetailTrackingHelper: IRecipeTrackingHelper {

    /**
     * Preview and detail states send the same single products entry and differ only in the state
     * name.
     */
    fun trackState_AnteprimaRicetta(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()
        TrackingManager.trackState("Anteprima ricetta", map)
    }

    fun trackState_DettaglioRicetta(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()
        TrackingManager.trackState("Dettaglio ricetta", map)
    }

    /**
     * Same state name as trackState_SceltaRicettario in the chef recipe helper.
     */
    fun trackState_SceltaRicettario() = TrackingManager.trackState("Scelta Ricettario")

    fun trackAction_ItemRicettaDaDettaglio() =
        TrackingManager.trackAction("ITEM Visualizzazione ricetta da dettaglio")

    /**
     * canaleCondivisione is stored as given, and evCondividiRicetta is set to "1" to mark the
     * share event.
     */
    fun trackAction_TapItemCondividiRicetta(product: ProductDataTrackingBundle, canaleCondivisione: String) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()
        map["evCondividiRicetta"] = "1"
        map["CanaleCondivisione"] = canaleCondivisione
        TrackingManager.trackAction("ITEM Condividi ricetta", map)
    }

    fun trackAction_ItemPreparaRicetta(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()
        TrackingManager.trackAction("ITEM Prepara la ricetta", map)
    }

    /**
     * Many-book variant: only products is sent, with no scAdd event and no book name.
     */
    fun trackAction_ItemSalvaRicettaMoltiRicettari(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da dettaglio ricetta", map)
    }

    fun trackAction_ItemSalvaRicettaUnRicettario(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scAdd"
        map["&&products"] = product.toStringForRecipe()
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da dettaglio ricetta", map)
    }

    /**
     * Adds evCreazioneRicettarioAuto on top of the one-book fields and uses the same label as the
     * two variants above.
     */
    fun trackAction_ItemSalvaRicettaNoRicettario(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scAdd"
        map["&&products"] = product.toStringForRecipe()
        //Crea ricettario in automatico
        map["evCreazioneRicettarioAuto"] = "1"
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da dettaglio ricetta", map)
    }

    /**
     * Mirrors the one-book save, but with scRemove instead of scAdd and with its own label.
     */
    fun trackAction_EliminaRicetta(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scRemove"
        map["&&products"] = product.toStringForRecipe()
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM Elimina Ricetta da preferiti", map)
    }

    /**
     * Preview-page counterparts of the three detail save methods: the map contents are the same
     * and the label ends in "anteprima ricetta".
     */
    fun trackAction_SalvaRicettaMoltiRicettari(product: ProductDataTrackingBundle) {
        val map = HashMap<String, String>()
        map["&&products"] = product.toStringForRecipe()

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da anteprima ricetta", map)
    }

    fun trackAction_SalvaRicettaUnRicettario(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scAdd"
        map["&&products"] = product.toStringForRecipe()
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da anteprima ricetta", map)
    }

    fun trackAction_SalvaRicettaNoRicettario(product: ProductDataTrackingBundle, nomeRicettario: String) {
        val map = HashMap<String, String>()
        map["&&events"] = "scAdd"
        map["&&products"] = product.toStringForRecipe()
        //Crea ricettario in automatico
        map["evCreazioneRicettarioAuto"] = "1"
        map["NomeRicettario"] = nomeRicettario

        TrackingManager.trackAction("ITEM salva ricetta tra i preferiti da anteprima ricetta", map)
    }

    /**
     * Starts from createCommonTrackingData() instead of an empty map, so whatever that returns is
     * sent along with products; the returned map must be mutable for the assignment below to
     * compile.
     */
    fun trackAction_PrepareRecipeSaporie(product: ProductDataTrackingBundle) {
        val map = TrackingManager.createCommonTrackingData()

        map["&&products"] = product.toStringForRecipe()
        TrackingManager.trackAction("ITEM Prepara la ricetta Saporie", map)
    }

    /**
     * Sends the section name "Ricette" and the given url as Exit Link through the vararg
     * contextData parameter, spread from an array of pairs; no product data is attached.
     */
    fun tapSuCTAVaiSuSpesaOnline(url: String){
        TrackingManager.trackAction(ACTION_CTA_VAI_A_SPESA_ONLINE, contextData = *arrayOf(CDN_NOME_SEZIONE to CDV_RICETTE, CDN_EXIT_LINK to url))
    }

    /**
     * Constants for tapSuCTAVaiSuSpesaOnline: the CDN_ constants are used as context-data keys and
     * CDV_RICETTE as a value.
     */
    companion object {
        private const val ACTION_CTA_VAI_A_SPESA_ONLINE = "CTA Vai a spesa online"
        private const val CDV_RICETTE = "Ricette"
        private const val CDN_NOME_SEZIONE = "Nome Sezione"
        private const val CDN_EXIT_LINK = "Exit Link"
    }
}
