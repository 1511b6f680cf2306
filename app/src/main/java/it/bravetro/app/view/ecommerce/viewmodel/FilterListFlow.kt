package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that forwards each emitted list to the collector or, when it is null, rebuilds the
 * filter list StateFlow from the remote configuration and forwards the rebuilt list, if any.
 *
 * @param T the type of the emitted values.
 * @property source the flow to forward to the collector.
 * @property viewModel the view model containing the filter list StateFlow and configurations.
 */
internal class FilterListFlow<T>(
    private val source: Flow<T>,
    private val viewModel: EcommerceHistoryViewModel,
) : Flow<List<EcommerceOrdersFilterState>> {

    /**
     * Cold: each collect re-collects source. A null emission rebuilds and stores the filter list
     * on that collection.
     */
    override suspend fun collect(collector: FlowCollector<List<EcommerceOrdersFilterState>>) {
        source.collect(
            collector = FilterListCollector(collector, viewModel),
        )
    }
}
