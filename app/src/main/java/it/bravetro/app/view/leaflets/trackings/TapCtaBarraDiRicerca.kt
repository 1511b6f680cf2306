package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.constants.asCooperativeOrCND
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction

/**
 * Gestisce il tracking per la ricerca di un prodotto usando la barra di ricerca.
 */
internal class TapCtaBarraDiRicerca(
    private val text: String,
    private val helper: LeafletTrackingHelper,
    private val anacanId: String,
    private val isLowFixed: Boolean,
    private val leafletId: String,
){
    suspend operator fun invoke(){
        // An empty search text sends no event.
        if (text.isEmpty()) return
        val negozio = helper.storesRepository.getStoreFromAnacanIdSuspend(anacanId)
        // If no store matches anacanId, the null cooperative code is passed on to
        // asCooperativeOrCND.
        val cooperative = negozio?.cooperativeCode.asCooperativeOrCND

        // Low and fixed leaflets use their own event name with the same properties.
        if (isLowFixed) {
            //low and fixed leaflet
            TrackingManager.trackAction(
                "CTA ricerca prodotti in volantino bassi e fissi",
                contextData = arrayOf(
                    "IDNegozio" to anacanId,
                    "IDCooperativa" to cooperative.code,
                    "ProdottoRicercato" to text,
                    "IDVolantino" to leafletId) )

            // Returning here keeps a single search from also sending "CTA Ricerca pdv".
            return
        }

        TrackingManager.trackAction(
            "CTA Ricerca pdv",
            contextData = arrayOf(
                "IDNegozio" to anacanId,
                "IDCooperativa" to cooperative.code,
                "ProdottoRicercato" to text,
                "IDVolantino" to leafletId) )
    }
}
