/*
 * Maps each combination of filter sets to a button state that is filtering when any set is
 * non-empty, with the label fetched again on every emission.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class LeafletFilterFabStateTransform(
    private val helper: LeafletFilterViewModelHelper,
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<LeafletFilterFabState>,
        args: Array<Any?>,
    ) {
        // For example, sets {} and {"x"} flatten to ["x"], giving true; all-empty sets give false.
        val activeFilters = (args as Array<HashSet<*>>).toList().flatten().isNotEmpty()
        flowCollector.emit(
            LeafletFilterFabState(
                isFiltering = activeFilters,
                label = helper.remoteTextRepository.getLabelSuspend("mobileapp_label_flyer_filter_button"),
            )
        )
    }
}
