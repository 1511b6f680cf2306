package it.bravetro.app.view.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as HomeViewModelFilter1: only true values reach the collector.
 */
class HomeViewModelFilter3(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HomeViewModelFilter3Collector(collector))
    }
}
