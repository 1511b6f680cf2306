/*
 * Sends analytics events for the prize filter: the filter button tap, the filter screen view, the
 * apply action and the results view. The apply action and the results state use the same three
 * context keys from the companion object, so the chosen category, points and topic are reported
 * the same way in both. The results state also adds the result count.
 */
package it.bravetro.app.view.mipremio.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction

class MiPremioFilterTrackingHelper {
    fun onFilterButtonClick() {
        TrackingManager.trackAction("ITEM Filtri premi")
    }

    fun miPremioFilter() {
        TrackingManager.trackState("Filtri premi")
    }

    fun onApplyFilterClick(
        awardCategory: String,
        awardPoints: String,
        awardTopic: String,
    ) {
        TrackingManager.trackAction(
            actionName = "CTA applica filtro premi",
            contextData =
                *arrayOf(
                    CDN_AWARD_CATEGORY to awardCategory,
                    CDN_AWARD_POINTS to awardPoints,
                    CDN_AWARD_TOPIC to awardTopic,
                ),
        )
    }

    /**
     * searchResultsNumber is a String and is sent unchanged, so callers must convert the count
     * first, e.g. 12 becomes "12".
     */
    fun miPremioFilterResults(
        awardCategory: String,
        awardPoints: String,
        awardTopic: String,
        searchResultsNumber: String,
    ) {
        TrackingManager.trackState(
            stateName = "Risultati Filtro premi",
            contextData =
                *arrayOf(
                    CDN_AWARD_CATEGORY to awardCategory,
                    CDN_AWARD_POINTS to awardPoints,
                    CDN_AWARD_TOPIC to awardTopic,
                    "NumeroRisultatiRicerca" to searchResultsNumber,
                ),
        )
    }

    /**
     * Private keys shared by both filter events, so renaming one changes it in both.
     */
    companion object {
        private const val CDN_AWARD_CATEGORY = "CategoriaPremio"
        private const val CDN_AWARD_POINTS = "PuntiPremio"
        private const val CDN_AWARD_TOPIC = "TematicaPremio"
    }
}
