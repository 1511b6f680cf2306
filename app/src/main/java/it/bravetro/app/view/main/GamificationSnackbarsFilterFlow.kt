/*
 * Each collect call subscribes to the source again and routes its values through a stateless
 * filter collector, so separate collectors never share state.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every result except failures from an uninitialized gamification profile.
 */
class GamificationSnackbarsFilterFlow(
    private val flow: Flow<Result<SVGamificationProfile>>
) : Flow<Result<SVGamificationProfile>> {

    override suspend fun collect(collector: FlowCollector<Result<SVGamificationProfile>>) {
        flow.collect(GamificationSnackbarsFilterCollector(collector))
    }
}
