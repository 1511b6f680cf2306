/*
 * Emits the first entry whose slot in the combined array is non-null, or null if there is none.
 * For example, [null, "a", "b"] yields the second entry.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FirstFilledFieldCollector : suspend (FlowCollector<RegistrationStep1LightField?>, Array<String?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<RegistrationStep1LightField?>, fieldValues: Array<String?>) {

        flowCollector.emit(
            RegistrationStep1LightField.entries.firstOrNull { fieldValues[it.ordinal] != null }
        )

    }

}
