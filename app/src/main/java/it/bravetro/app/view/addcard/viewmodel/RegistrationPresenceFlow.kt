/*
 * Turns each optional registration shared state from the source into a presence boolean, emitting
 * one value per upstream item.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.registration.state.RegistrationSharedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationPresenceFlow(private val source: Flow<RegistrationSharedState?>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Null becomes false, and any state becomes true.
            collector.emit(it != null)
        }
    }
}
