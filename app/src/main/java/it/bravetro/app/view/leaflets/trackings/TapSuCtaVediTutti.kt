package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction

/**
 * Gestisce il tracking quando l'utente interagisce con il pulsante "Vedi tutti" per visualizzare la lista completa dei prodotti.
 */
internal class TapSuCtaVediTutti(
    private val personalizedProducts: Boolean,
    private val helper: LeafletTrackingHelper,
    private val mechanicId: String,
) {
    suspend operator fun invoke(){
        // The personalized list sends no properties. It returns before the mechanics lookup, so
        // mechanicId is ignored.
        if (personalizedProducts){
            TrackingManager.trackAction("CTA Vedi tutti_Prodotti Scelti per te")
            return
        }

        val mechanicsLabel = helper.getMechanicsLabelFromIdSuspend(mechanicId)

        TrackingManager.trackAction(
            "CTA Vedi tutti_Prodotti",
            contextData = arrayOf(
                "Meccanica Promozionale" to mechanicsLabel )
        )
    }
}
