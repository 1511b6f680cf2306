/*
 * Flow that unwraps the upstream Result stream into plain gamification profiles, skipping failures
 * and nulls.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("CanConvertToMultiDollarString", "FunctionName")
class GamificationSnackbarProfileFlow constructor(
    private val upstream: Flow<Result<SVGamificationProfile?>>
) : Flow<SVGamificationProfile> {
    /**
     * Each collect starts a new collection of the upstream through the filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<SVGamificationProfile>) {
        upstream.collect(GamificationSnackbarNotNullCollector(collector))
    }
}
