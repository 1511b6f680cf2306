/*
 * On each filter selection, refilters the helper's full reward list, sorts it by cost then points,
 * publishes it to the helper's results flow and checks it, then emits Unit downstream.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class RewardsFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val helper: MipremioRewardsHelper
) : FlowCollector<List<MiPremioFilterItemModelView>> {
    override suspend fun emit(value: List<MiPremioFilterItemModelView>) {
        if (value.isEmpty()) {
            // Under the helper's mutex, so the flag reset cannot interleave with other code
            // holding that lock.
            helper.isFilterActiveMutex.withLock {
                if (helper.isFilterActive) {
                    helper.isFilterActive = false
                }
            }
        }
        val result = helper.applyFilter(helper.fullRewardsFlow.first(), value)
            .sortedWith(
                FilterSelectedThenBy(FilterSelectedCompareBy())
            )

        helper._rewardsResultsListFlow.emit(result)

        helper.checkDynamicList(result)

        collector.emit(Unit)
    }
}
