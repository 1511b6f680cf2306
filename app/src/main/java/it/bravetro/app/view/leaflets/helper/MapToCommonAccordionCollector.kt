package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the list of filters to a common accordion. If the list is empty or null, the accordion will be null.
 */
class MapToCommonAccordionCollector(
    private val downstream: FlowCollector<LeafletFilterAccordion.Common?>,
    private val iconResId: Int,
    private val helper: LeafletFilterViewModelHelper,
    private val labelKey: String,
): FlowCollector<List<LeafletFilter>?> {
    override suspend fun emit(value: List<LeafletFilter>?) {
        // Null and empty lists both yield a null accordion. The title is the remote label, a
        // space, then the count label for the whole list.
        val accordion = value?.takeUnless { it.isEmpty() }?.let {
            LeafletFilterAccordion.Common(
                iconResId = iconResId,
                label = "${helper.remoteTextRepository.getLabelSuspend(labelKey)} ${with(helper) { value.countLabel() }}",
                filters = it
            )
        }
        // Null is also emitted, so downstream can tell that the accordion has disappeared.
        downstream.emit(accordion)
    }
}
