/*
 * Sends rewards-screen analytics through TrackingManager: a page state and a banner-tap action,
 * both named from PREMI.
 */
package it.bravetro.app.view.rewards.trackings

import it.bravetro.app.tracking.TrackingManager

import javax.inject.Inject

class RewardsTrackingHelper @Inject constructor() {

    companion object {
        private const val PREMI = "Premi"
    }

    fun paginaPremi() {
        TrackingManager.trackState(stateName = PREMI)
    }

    fun tapSuBannerIniziativa(bannerId: String, bannerName: String) {
        // Banner names over 100 characters are cut to the first 100; a 40-character name passes
        // unchanged.
        TrackingManager.trackAction(
            actionName = "Banner_$PREMI",
            contextData = mapOf(
                "Nome Flusso" to PREMI,
                "Step Flusso" to bannerId,
                "Nome Banner" to bannerName.substring(0, 100.coerceAtMost(bannerName.length))
            )
        )
    }

}
