/*
 * Inverts every Boolean from the upstream flow, so true is emitted as false and false as true, in
 * order.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationLightCredentialsViewModelPasswordShouldHideFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            collector.emit(!value)
        }
    }
}
