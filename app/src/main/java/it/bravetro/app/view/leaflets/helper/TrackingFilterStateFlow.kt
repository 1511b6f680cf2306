package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream emission to the pair's values plus the current filtered product count.
class TrackingFilterStateFlow(
    private val flow: Flow<Unit>,
    private val pair: Pair<String, String>,
    private val helper: LeafletFilterViewModelHelper
) : Flow<Triple<String, String, String>> {
    /**
     * Each collect starts a new upstream collection with its own collector, so nothing is shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Triple<String, String, String>>) {
        flow.collect(TrackingFilterStateCollector(collector, pair, helper))
    }
}
