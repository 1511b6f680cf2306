/*
 * Maps a flow of optional gamification initiatives to their initiative codes, emitting an empty
 * string whenever the initiative, its info or its code is null.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SustainabilityHomeViewModelGamificationInitiativeCodeFlow(
    private val flow: Flow<SustainabilityInitiative.Gamification?>
) : Flow<String> {
    public override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect { value ->
            collector.emit(value?.info?.initiativeCode.orEmpty())
        }
    }
}
