/*
 * Drops null gamification values from a flow, so downstream collectors receive only non-null
 * initiatives.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

private fun Flow<SustainabilityInitiative.Gamification?>.filterGamification() =
    filterNotNull()
