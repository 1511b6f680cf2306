/*
 * Emits true for each non-null string from the upstream flow and false for each null, keeping the
 * upstream order.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationLightCredentialsViewModelPasswordIsInvalidFlow(
    private val flow: Flow<String?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { afterSetSearchKey ->
            collector.emit(afterSetSearchKey != null)
        }
    }
}
