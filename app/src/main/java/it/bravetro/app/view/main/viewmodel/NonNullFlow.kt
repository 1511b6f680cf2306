/*
 * Turns a flow of nullable profile results into a flow of profiles. Only successful non-null
 * values get through; failures and nulls are skipped without notice.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(private val upstream: Flow<Result<SVGamificationProfile?>>) : Flow<SVGamificationProfile> {
    override suspend fun collect(collector: FlowCollector<SVGamificationProfile>) {
        upstream.collect(NonNullFlowCollector(collector))
    }
}
