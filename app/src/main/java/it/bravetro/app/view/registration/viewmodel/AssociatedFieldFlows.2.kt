// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class AssociatedFieldFlows(private val flowArray: Array<out Flow<BravetroTextFieldStateImpl>>): Flow<Map<RegistrationStep1LightField, BravetroTextFieldStateImpl>>{
    override suspend fun collect(collector: FlowCollector<Map<RegistrationStep1LightField, BravetroTextFieldStateImpl>>) {
        // Flow i supplies the state of the entry with ordinal i, so order flowArray by ordinal. No
        // map emits until every flow has.
        collector.combineInternal(flowArray, AssociatedFieldStatesArray(flowArray), AssociatedFieldMapCollector()::invoke)
    }
}
