package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the list of orders to an accordion. If the list is empty or null, the accordion will be null.
 */
class MapToOrdersAccordionCollector(
    private val downstream: FlowCollector<LeafletFilterAccordion.Orders?>,
    private val helper: LeafletFilterViewModelHelper,
    private val labelKey: String,
    private val iconResId: Int,
): FlowCollector<List<LeafletFilter.Order>?> {
    override suspend fun emit(value: List<LeafletFilter.Order>?) {
        // Null and empty lists both yield a null accordion. The subtitle is the label of the first
        // selected order, or empty if none is selected.
        val accordion = value?.takeUnless { it.isEmpty() }?.let {
            LeafletFilterAccordion.Orders(
                iconResId = iconResId,
                label = helper.remoteTextRepository.getLabelSuspend(labelKey),
                filters = it,
                rightLabel = it.firstOrNull { it.isSelected }?.label ?: ""
            )
        }
        // Null is emitted too, so downstream can clear the accordion.
        downstream.emit(accordion)
    }
}
