package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

/**
 * A flow collector wrapper that forwards the emitted list to the collector or, when it is null, rebuilds the
 * filter list StateFlow from the remote configuration and forwards the rebuilt list, if any.
 *
 * @param T the type of the emitted values.
 * @property collector the flow collector to forward the emitted values to.
 * @property viewModel the view model containing the filter list StateFlow and configurations.
 */
internal class FilterListCollector<T>(
    private val collector: FlowCollector<List<EcommerceOrdersFilterState>>,
    private val viewModel: EcommerceHistoryViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The source must emit lists or null; any other value throws ClassCastException here.
        val list = value as List<EcommerceOrdersFilterState>?
        if (list != null) {
            collector.emit(list)
        } else {
            // The rebuilt list is stored back into _filterListFlow. updateAndGet may rerun the
            // lambda under contention, repeating the label lookups.
            viewModel._filterListFlow.updateAndGet {
                // With no configured filters the stored value stays null and nothing is emitted.
                viewModel.remoteConfig.get().newECommerce?.ordersFilter?.getFilters()?.mapIndexed { index, timestamp ->
                    EcommerceOrdersFilterState(
                        viewModel.remoteTextRepository.getLabelDictionarySuspend()
                            .get(
                                when (index) {
                                    0 -> "mobileapp_label_orders_filter_last_3_months"
                                    1 -> "mobileapp_label_orders_filter_last_6_months"
                                    2 -> "mobileapp_label_orders_filter_last_year"
                                    else -> ""
                                },
                            ),
                        timestamp,
                    )
                }
            }?.let { collector.emit(it) }
        }
    }
}
