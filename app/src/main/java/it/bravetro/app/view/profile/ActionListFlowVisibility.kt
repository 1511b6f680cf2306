/*
 * Reads the homepageCarouselAndProfile flag from a gamification visibility config and returns it
 * unchanged.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

private object ActionListFlowVisibility {
    fun get(visibility: SustainabilityInitiative.Gamification.GamificationVisibility) =
        visibility.homepageCarouselAndProfile
}
