/*
 * Cold flow that lets through only true values from upstream, delegating the check to
 * FilterFlowCollector.
 */
package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow<T : Boolean>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(FilterFlowCollector(collector))
    }
}
