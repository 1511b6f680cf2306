package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the list of orders to an accordion. If the list is empty or null, the accordion will be null.
 */
class MapToOrdersAccordionFlow(
    private val upstream: Flow<List<LeafletFilter.Order>?>,
    private val helper: LeafletFilterViewModelHelper,
    private val labelKey: String,
    private val iconResId: Int,
): Flow<LeafletFilterAccordion.Orders?> {
    /**
     * Each collect runs the upstream again through a new collector. No state is shared between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<LeafletFilterAccordion.Orders?>) {
        upstream.collect(
            MapToOrdersAccordionCollector(
                downstream = collector,
                helper = helper,
                labelKey = labelKey,
                iconResId = iconResId
            )
        )
    }
}
