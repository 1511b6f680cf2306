/*
 * For each tracking value, forwards everything emitted by a mapping of the helper's tracking
 * filter state, viewed read-only and paired with that value.
 */
package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll

internal class TrackingFilterStateFlatMapLatest(
    private val helper: LeafletFilterViewModelHelper,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        // Only the Pair type is checked at runtime, because its generic contents are erased; the
        // map part may be null.
        val trackingData = value as kotlin.Pair<kotlin.Boolean, kotlin.collections.HashMap<kotlin.String, kotlin.collections.HashSet<kotlin.Any>>?>
        flowCollector.emitAll(
            LeafletFilterTrackingFilterStateMap(
                flow = helper._trackingFilterStateFlow.asSharedFlow(),
                trackingData = trackingData,
                helper = helper,
            )
        )
    }
}
