/*
 * Turns each upstream field value into a Boolean, emitting true when a field is present and false
 * when it is null, one emission per value.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationLightCredentialsViewModelAnyFieldIsEmptyOrErrorFlow(
    private val flow: Flow<RegistrationStep1LightField?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { searchKey ->
            collector.emit(searchKey != null)
        }
    }
}
