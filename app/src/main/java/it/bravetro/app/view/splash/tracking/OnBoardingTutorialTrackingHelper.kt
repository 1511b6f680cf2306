/*
 * Sends onboarding-tutorial analytics through TrackingManager: one state event when the modal is
 * shown and one action for each of its two buttons. Every call's second argument depends only on
 * fromSplash, "Apertura app" when true and "Homepage" otherwise.
 */
package it.bravetro.app.view.splash.tracking

import it.bravetro.app.tracking.TrackingManager

object OnBoardingTutorialTrackingHelper {
    private const val STATE_MODALE = "Modale Onboarding"
    private const val ACTION_FUNZIONI = "CTA Funzioni_Onboarding"
    private const val ACTION_NOVITA = "CTA Novita_Onboarding"

    /**
     * Recorded as a state, unlike the two tap methods below, which record actions.
     */
    fun paginaScopriLaNostraApp(fromSplash: Boolean) {
        TrackingManager.trackState(
            STATE_MODALE,
            if (fromSplash) {
                "Apertura app"
            } else {
                "Homepage"
            }
        )
    }

    fun tapSuCtaFunzioni(fromSplash: Boolean) {
        TrackingManager.trackAction(
            ACTION_FUNZIONI,
            if (fromSplash) {
                "Apertura app"
            } else {
                "Homepage"
            }
        )
    }

    fun tapSuCtaNovita(fromSplash: Boolean) {
        TrackingManager.trackAction(
            ACTION_NOVITA,
            if (fromSplash) {
                "Apertura app"
            } else {
                "Homepage"
            }
        )
    }
}
