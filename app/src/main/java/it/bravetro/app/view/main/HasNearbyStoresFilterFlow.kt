package it.bravetro.app.view.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as CouponingVisibleFilterFlow: only true values reach the collector.
 */
class HasNearbyStoresFilterFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasNearbyStoresFilterCollector(collector))
    }
}
