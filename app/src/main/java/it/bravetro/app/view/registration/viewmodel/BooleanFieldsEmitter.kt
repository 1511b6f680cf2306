/*
 * Passes each combined array of nullable booleans to the collector unchanged, as the transform
 * step for CombinedBooleanFields.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BooleanFieldsEmitter : suspend (FlowCollector<Array<Boolean?>>, Array<Boolean?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Array<Boolean?>>, fieldValues: Array<Boolean?>) {

        flowCollector.emit(fieldValues)

    }

}
