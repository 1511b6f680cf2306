/*
 * Merges string flows into arrays of each flow's latest value, ordered as in the input array.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombineFlow1(private val flows: Array<Flow<String>>) : Flow<Array<String>> {
    override suspend fun collect(collector: FlowCollector<Array<String>>) {
        // The first emission waits until every flow has emitted.
        combine(*flows) { it }.collect(collector)
    }
}
