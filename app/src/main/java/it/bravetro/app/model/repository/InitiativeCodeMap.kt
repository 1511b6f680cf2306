/*
 * Maps each gamification value in a flow to its initiative code.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A null gamification, initiative info or code each yields an empty string.
 */
private fun Flow<SustainabilityInitiative.Gamification?>.initiativeCodes(): Flow<String> =
    map { it?.initiativeInfo?.initiativeCode.orEmpty() }
