/*
 * Combines the Boolean flows into one flow of arrays of their latest values, in flowArray order,
 * emitting first once every source has emitted and then on each new value.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class AggregatedBooleanFlow(
    private val flowArray: Array<Flow<Boolean>>,
) : Flow<Array<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Array<Boolean>>) {
        combineTransform<Boolean, Array<Boolean>>(
            *flowArray,
        ) { emit(it) }.collect(collector)
    }
}
