/*
 * Reports the recipe filter dialog to TrackingManager: a fixed page state when shown and a fixed
 * action when filters apply.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager

class RecipeCategoriesDetailFilterDialogFragmentTrackingHelper {

    fun trackState_VisualizzazionePaginaFiltriRicette() = TrackingManager.trackState("Filtri ricette")

    fun trackAction_CTAApplicazioneFiltroRicette() = TrackingManager.trackAction("CTA Applica filtro ricette")

}
