/*
 * Builds the filter screen state from the latest combined values. Each call reads args by fixed
 * index and emits one LeafletFilterState. Index 0 is the results button, and indices 1 to 5 are
 * brands, advantages, promotions, cards and orders, so the flow order must match.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import kotlinx.coroutines.flow.FlowCollector

internal class LeafletFilterStateTransform(
    private val helper: LeafletFilterViewModelHelper,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<LeafletFilterState>,
        args: Array<Any?>,
    ) {
        // The dictionary is fetched before each emission and suspends until it is available.
        val labelDictionary = helper.remoteTextRepository.getLabelDictionarySuspend()
        // A slot of the wrong type becomes null through as? instead of throwing, and args needs at
        // least six entries.
        flowCollector.emit(
            LeafletFilterState(
                brands = args[1] as? LeafletFilterAccordion.Common,
                advantages = args[2] as? LeafletFilterAccordion.Common,
                promotions = args[3] as? LeafletFilterAccordion.Common,
                bravetroCards = args[4] as? LeafletFilterAccordion.Common,
                orders = args[5] as? LeafletFilterAccordion.Orders,
                resultsButton = args[0] as? ButtonState,
                resetLabel = labelDictionary.get("mobileapp_label_flyer_filter_remove_all_filters"),
            )
        )
    }
}
