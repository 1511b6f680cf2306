/*
 * Turns user actions on the recipe search screens into analytics calls on TrackingManager,
 * choosing the page name, action name and context data by the RecipesSearchMode the screen is in.
 * Every public method is a when over the three modes, and branches marked NO TRACK send nothing,
 * so a screen can call any method in any mode and only the listed modes emit an event. Context
 * data go as hashMapOf pairs, where the "&&events" and "&&products" keys carry commerce-style
 * events and the string built by ProductDataTrackingBundle.toStringForRecipe. The class keeps no
 * state, so calls need no set order.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.tracking.interfaces.IRecipeTrackingHelper
import it.bravetro.app.view.recipe.destination.RecipesSearchMode

/**
 * Has no fields, so one instance can be shared by all screens that use the same search modes.
 */
class RecipesSearchTrackingHelper : IRecipeTrackingHelper {

    /**
     * Sends one page-view state per call. In CategoryDetail a null category sends nothing, and a
     * null label becomes an empty string, leaving a page name that ends in a space. For example,
     * label "Dolci" with fromOverviewTab false sends "Categoria ricette Dolci" with
     * CategoriaRicetta=Dolci.
     */
    fun trackPage(mode: RecipesSearchMode, fromOverviewTab: Boolean, category: RecipeCategory?) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                TrackingManager.trackState("Ricerca ricette")
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackState("Ricerca ricette non sia cosa mangiare")
            }
            RecipesSearchMode.CategoryDetail -> {
                category?.let {
                    val label = it.label ?: ""
                    // Both branches use the same page name; coming from the overview tab only
                    // drops the CategoriaRicetta context value.
                    if (fromOverviewTab) {
                        TrackingManager.trackState("Categoria ricette $label")
                    } else {
                        TrackingManager.trackState(
                            "Categoria ricette $label",
                            hashMapOf("CategoriaRicetta" to label),
                        )
                    }
                }
            }
        }
    }

    /**
     * Manual and CategoryDetail send the same action name with no context data, so this event
     * alone does not tell those two modes apart.
     */
    fun trackAction_ItemFiltriRicette(mode: RecipesSearchMode) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                TrackingManager.trackAction("ITEM Filtri ricette")
            }
            RecipesSearchMode.AdviseMe -> {
                // NO TRACK
            }
            RecipesSearchMode.CategoryDetail -> {
                TrackingManager.trackAction("ITEM Filtri ricette")
            }
        }
    }

    /**
     * Only the category detail screen reports subcategory taps; the label is passed on unchanged.
     */
    fun trackAction_ItemSottocategorieRicette(mode: RecipesSearchMode, sottoCategoriaRicetta: String) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                // NO TRACK
            }
            RecipesSearchMode.CategoryDetail -> {
                TrackingManager.trackAction(
                    "ITEM Sottocategoria ricette",
                    hashMapOf("SottocategoriaRicetta" to sottoCategoriaRicetta),
                )
            }
        }
    }

    /**
     * The result count comes in as a String, so the caller decides its format. For example, Manual
     * with "Primi" and "12" sends "Risultati ricerca ricette" with CategoriaRicetta=Primi and
     * NumeroRisultatiRicerca=12, while AdviseMe sends only the count under a different page name.
     */
    fun trackState_VisualizzazionePaginaRisultatiRicercaRicette(
        mode: RecipesSearchMode,
        categoriaRicetta: String,
        numeroRisultatiRicerca: String,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                TrackingManager.trackState(
                    "Risultati ricerca ricette",
                    hashMapOf(
                        "CategoriaRicetta" to categoriaRicetta,
                        "NumeroRisultatiRicerca" to numeroRisultatiRicerca,
                    ),
                )
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackState(
                    "Risultati non sai cosa mangiare",
                    hashMapOf(
                        "NumeroRisultatiRicerca" to numeroRisultatiRicerca,
                    ),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * The same text argument is reported as a searched recipe in Manual and as searched
     * ingredients in AdviseMe, under different action names and keys.
     */
    fun trackAction_CTACercaRicette(mode: RecipesSearchMode, ricettaRicercata: String) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                TrackingManager.trackAction(
                    "CTA Cerca ricette",
                    hashMapOf("RicettaRicercata" to ricettaRicercata),
                )
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction(
                    "CTA Cerca ingredienti",
                    hashMapOf("IngredientiRicercati" to ricettaRicercata),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Each mode uses its own action name for a tap on the inner search bar, and the category
     * detail screen sends nothing.
     */
    fun trackAction_ItemBarraRicercaInternaRicette(mode: RecipesSearchMode) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                TrackingManager.trackAction("ITEM Barra di ricerca ricette")
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction("ITEM Barra di ricerca")
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Only AdviseMe records the recipe book picker as a page state.
     */
    fun trackState_SceltaRicettario(mode: RecipesSearchMode) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackState("Scelta Ricettario")
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * The three save methods share one action name and differ only in context data. This one adds
     * the scAdd event, the evCreazioneRicettarioAuto flag set to "1" and the book name, so the
     * caller picks the variant that matches how many recipe books exist.
     */
    fun trackAction_ItemSalvaRicettaPreferitiNoRicettario(
        mode: RecipesSearchMode,
        product: ProductDataTrackingBundle,
        nomeRicettario: String,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction(
                    "ITEM salva ricetta tra i preferiti da non sai cosa mangiare",
                    hashMapOf(
                        "&&events" to "scAdd",
                        "&&products" to product.toStringForRecipe(),
                        "evCreazioneRicettarioAuto" to "1",
                        "NomeRicettario" to nomeRicettario,
                    ),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Same as the previous variant without the automatic book creation flag: the scAdd event,
     * products and book name are sent.
     */
    fun trackAction_ItemSalvaRicettaPreferitiUnRicettario(
        mode: RecipesSearchMode,
        product: ProductDataTrackingBundle,
        nomeRicettario: String,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction(
                    "ITEM salva ricetta tra i preferiti da non sai cosa mangiare",
                    hashMapOf(
                        "&&events" to "scAdd",
                        "&&products" to product.toStringForRecipe(),
                        "NomeRicettario" to nomeRicettario,
                    ),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Sends no "&&events" key and no book name, so this variant does not record an scAdd event.
     */
    fun trackAction_ItemSalvaRicettaPreferitiMoltiRicettari(
        mode: RecipesSearchMode,
        product: ProductDataTrackingBundle,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction(
                    "ITEM salva ricetta tra i preferiti da non sai cosa mangiare",
                    hashMapOf(
                        "&&products" to product.toStringForRecipe(),
                    ),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Uses scRemove as the counterpart of the scAdd sent by the save methods, with the same
     * products string format.
     */
    fun trackAction_TapPerEliminareRicettaDaPreferiti(
        mode: RecipesSearchMode,
        product: ProductDataTrackingBundle,
        recipeName: String,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction(
                    "ITEM Elimina Ricetta da preferiti",
                    hashMapOf(
                        "&&events" to "scRemove",
                        "&&products" to product.toStringForRecipe(),
                        "NomeRicettario" to recipeName,
                    ),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * AdviseMe delegates to the two-argument overload of the same name; Kotlin picks it by
     * argument count, so this is not a recursive call.
     */
    fun trackAction_CTAAggiungiARicettarioEsistente(
        mode: RecipesSearchMode,
        product: ProductDataTrackingBundle,
        nomeRicettario: String,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                trackAction_CTAAggiungiARicettarioEsistente(product, nomeRicettario)
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Like the method above, only AdviseMe forwards to the two-argument overload, which builds the
     * actual event.
     */
    fun trackAction_CTACreaARicettarioEsistente(
        mode: RecipesSearchMode,
        product: ProductDataTrackingBundle,
        nomeRicettario: String,
    ) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                trackAction_CTACreaARicettarioEsistente(product, nomeRicettario)
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }

    /**
     * Only AdviseMe reports opening a single recipe from its results, sending the product string
     * as context data.
     */
    fun trackAction_ItemSingolaRicetta(mode: RecipesSearchMode, product: ProductDataTrackingBundle) {
        when (mode) {
            RecipesSearchMode.Manual -> {
                // NO TRACK
            }
            RecipesSearchMode.AdviseMe -> {
                TrackingManager.trackAction(
                    "ITEM Visualizzazione ricetta risultati non sai cosa mangiare",
                    hashMapOf(
                        "&&products" to product.toStringForRecipe(),
                    ),
                )
            }
            RecipesSearchMode.CategoryDetail -> {
                // NO TRACK
            }
        }
    }
}
