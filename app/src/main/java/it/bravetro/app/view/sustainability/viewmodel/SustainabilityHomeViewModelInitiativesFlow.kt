/*
 * Returns the homepage-spotlight-and-sustainability visibility setting from a gamification
 * visibility config, or null when that setting is unset.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

private fun SustainabilityInitiative.Gamification.GamificationVisibility.visibility(): DoublePointInfo? {
    val gamificationVisibility = this@visibility
    return gamificationVisibility.homepageSpotlightAndSustainability
}
