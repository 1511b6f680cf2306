/*
 * Sends the category chip tap event with the chip's label. The flow is named by whether the
 * leaflet is low-fixed.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.view.leaflets.state.LeafletFilter

/**
 * Gestisce il tracking per il tap su una categoria di prodotti.
 */
internal class TapSuCtaCategoriaProdotto(
    private val category: LeafletFilter,
    private val isLowFixed: Boolean
){
    suspend operator fun invoke(){
        // A chip whose isSelected is already true sends no event.
        if (category.isSelected) return
        TrackingManager.trackAction(
            "Tap chip categoria prodotto",
            contextData = arrayOf(
                "Nome Flusso" to if (isLowFixed) "Volantino Bassi e Fissi" else "Volantino",
                "Chip Categoria Prodotto" to category.label) )
    }
}
