/*
 * Yields one Unit per filter selection after the helper's results are refreshed; each collect
 * builds a new RewardsFilterCollector over the shared helper.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardsFilterFlow(
    private val flow: Flow<List<MiPremioFilterItemModelView>>,
    private val helper: MipremioRewardsHelper,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        flow.collect(RewardsFilterCollector(collector, helper))
}
