/*
 * Emits an array holding the newest string from every source flow, positioned as in the input
 * array.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombineFlow2(private val flows: Array<Flow<String>>) : Flow<Array<String>> {
    override suspend fun collect(collector: FlowCollector<Array<String>>) {
        // The combine lambda passes the array through unchanged, and emissions start once every
        // source has a value.
        combine(*flows) { it }.collect(collector)
    }
}
