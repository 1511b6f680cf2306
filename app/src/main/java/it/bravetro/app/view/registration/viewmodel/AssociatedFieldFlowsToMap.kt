/*
 * Turns each combined array of nullable booleans into a map covering every
 * RegistrationStep1LightField entry and emits it.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class AssociatedFieldFlowsToMap : suspend (FlowCollector<Map<RegistrationStep1LightField, Boolean?>>, Array<Boolean?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Map<RegistrationStep1LightField, Boolean?>>, filledFields: Array<Boolean?>) {

        // Entry lookup is by ordinal, so the array order must match entry declaration order and
        // have a slot for each entry.
        val associationMap = RegistrationStep1LightField
            .entries
            .associateWith { filledFields[it.ordinal] }

        flowCollector.emit(associationMap)
    }

}
