/*
 * Replaces each incoming Boolean, whatever its value, with Unit and passes it to the wrapped
 * collector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CivicNumberUnitSignalCollector(private val collector: FlowCollector<Unit>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(Unit)
    }
}
