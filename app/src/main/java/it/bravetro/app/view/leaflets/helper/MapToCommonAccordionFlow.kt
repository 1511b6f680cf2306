package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the list of filters to a common accordion. If the list is empty or null, the accordion will be null.
 */
class MapToCommonAccordionFlow(
    private val upstream: Flow<List<LeafletFilter>?>,
    private val iconResId: Int,
    private val helper: LeafletFilterViewModelHelper,
    private val labelKey: String,
): Flow<LeafletFilterAccordion.Common?> {
    /**
     * Cold flow: every collect starts a new upstream collection. Labels are therefore fetched
     * again on each emission.
     */
    override suspend fun collect(collector: FlowCollector<LeafletFilterAccordion.Common?>) {
        upstream.collect(
            MapToCommonAccordionCollector(
                downstream = collector,
                iconResId = iconResId,
                helper = helper,
                labelKey = labelKey
            )
        )
    }
}
