// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A flow of the first field, in entry declaration order, whose string flow currently holds a
 * non-null value. It emits null while all values are null.
 */
class FirstFilledField(private val flowArray: Array<Flow<String?>>) : Flow<RegistrationStep1LightField?> {

    override suspend fun collect(flowCollector: FlowCollector<RegistrationStep1LightField?>) {

        // The result is recomputed on each update once every flow has emitted at least once.
        flowCollector.combineInternal(
            flowArray,
            FirstFlowArrayFactory(flowArray),
            FirstFilledFieldCollector()
        )

    }

}
