// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A flow that emits an array holding the latest value of each string flow, in the same index order
 * as flowArray.
 */
class CombinedStringFields(private val flowArray: Array<Flow<String?>>) : Flow<Array<String?>> {

    override suspend fun collect(flowCollector: FlowCollector<Array<String?>>) {

        // Nothing is emitted until every flow has produced a value, null included. After that,
        // each update triggers a new array.
        flowCollector.combineInternal(
            flowArray,
            SecondFlowArrayFactory(flowArray),
            StringFieldsEmitter()
        )

    }

}
