// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * flowArray must hold one flow per RegistrationStep1LightField, ordered by ordinal, because values
 * are matched to fields by position.
 */
class AssociatedFieldFlows(private val flowArray: Array<Flow<Boolean?>>) : Flow<Map<RegistrationStep1LightField, Boolean?>> {

    override suspend fun collect(flowCollector: FlowCollector<Map<RegistrationStep1LightField, Boolean?>>) {

        // Emits nothing until every flow has emitted at least once.
        flowCollector.combineInternal(
            flowArray,
            AssociatedFieldArrayFactory(flowArray),
            AssociatedFieldFlowsToMap()
        )

    }

}
