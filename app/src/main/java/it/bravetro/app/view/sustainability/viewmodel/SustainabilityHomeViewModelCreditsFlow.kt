package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

/**
 * Pairs the gamification flag with the current list of initiatives.
 */
private suspend fun creditsPair(
    gamificationEnabled: Boolean,
    spotlightInitiatives: List<SustainabilityInitiative>
): Pair<Boolean, List<SustainabilityInitiative>> = Pair(gamificationEnabled, spotlightInitiatives)
