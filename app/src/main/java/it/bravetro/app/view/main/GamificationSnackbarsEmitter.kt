/*
 * Combines gamification data, the gamification profile and the remote text dictionary through
 * GamificationSnackbarsFunction, and forwards every result to the given collector.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

class GamificationSnackbarsEmitter(private val model: HomeViewModel) :
    suspend (FlowCollector<Any?>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Int) {
        // Null gamification data and profile results where getOrNull gives null are dropped before
        // combining, so combine waits until all three have a value.
        combine(
            model.sustainabilityRepository.gamificationFlow.filterNotNull(),
            model.svGamificationRepository.profileFlow.mapNotNull { profile ->
                profile.getOrNull()
            },
            model.remoteTextRepository.dictionaryWrapperFlow,
            GamificationSnackbarsFunction(model)
        ).let { collector.emitAll(it) }
    }
}
