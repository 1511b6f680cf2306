/*
 * Reads a GamificationVisibility's homepageSpotlightAndSustainability as value, a nullable
 * DoublePointInfo, on each access.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

internal inline val SustainabilityInitiative.Gamification.GamificationVisibility.value: DoublePointInfo?
    get() = homepageSpotlightAndSustainability
