/*
 * Streams the gamification profile to a collector as nullable values, turning repository Results
 * into a profile or null through RefreshedSvProfileMapFlow. The mode and settings arrive as one
 * Pair and decide whether a forced refresh comes first.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

private suspend fun SustainabilityHomeViewModel.emitSvProfileFlow(
    collector: kotlinx.coroutines.flow.FlowCollector<SVGamificationProfile?>,
    counterVmDetails: Pair<
            SustainabilityHomeViewModel.DaisiesCounterMode,
            SustainabilityInitiative.Gamification?,
            >
) {
    val (counterMode, gamificationSettings) = counterVmDetails
    // Null settings, or a null signal in them, count as true, so a refresh is requested unless the
    // settings set the signal to false.
    val shouldRequestRefresh =
        gamificationSettings?.staticRankingThresholdSignal ?: true

    val gamificationProfileFlow =
        gamificationRepository.profileFlow

    val gamificationProfileMapFlow =
        RefreshedSvProfileMapFlow(gamificationProfileFlow)

    // Only when both hold does onStart call refreshProfileSuspend(true) and emit its result, or
    // null on failure, before the first repository value.
    val counterFlow = if (shouldRequestRefresh && counterMode.threshold1Reached) {
        gamificationProfileMapFlow
            .onStart {
                val response =
                    gamificationRepository.refreshProfileSuspend(true)
                emit(response.getOrNull())
            }
    } else {
        gamificationProfileMapFlow
    }

    // Consecutive equal profiles are passed on only once.
    collector.emitAll(counterFlow.distinctUntilChanged())
}
