/*
 * Passes each combined array of nullable strings to the collector unchanged, as the transform step
 * for CombinedStringFields.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class StringFieldsEmitter : suspend (FlowCollector<Array<String?>>, Array<String?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Array<String?>>, fieldValues: Array<String?>) {

        flowCollector.emit(fieldValues)

    }

}
