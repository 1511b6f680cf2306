package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

// The gamification value is not used: every initiative maps to the user result flow.
private fun SVGamificationRepository.userResultFlowFor(
    gamification: SustainabilityInitiative.Gamification,
) = userRepository.userResultFlow
