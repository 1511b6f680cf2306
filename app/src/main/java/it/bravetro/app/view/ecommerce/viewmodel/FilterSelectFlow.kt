/*
 * Presents the selected filter as a flow. Each collect call starts a new collection of the
 * upstream list flow, with a FilterSelectCollector wrapped around the caller's collector, so
 * nothing happens until it is collected.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSelectFlow(
    private val upstream: Flow<List<EcommerceOrdersFilterState>?>
) : Flow<EcommerceOrdersFilterState?> {

    override suspend fun collect(
        collector: FlowCollector<EcommerceOrdersFilterState?>
    ) = upstream.collect(FilterSelectCollector(collector))
}
