/*
 * Presents a flow of optional filter states as a Flow<Boolean>. Nothing runs until it is
 * collected. Each collect then collects upstream through a FilterFlagCollector, so every upstream
 * value becomes one null-check flag.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlagFlow(
    private val upstream: Flow<EcommerceOrdersFilterState?>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = upstream.collect(FilterFlagCollector(collector))
}
