/*
 * Turns each upstream Boolean, true or false, into one Unit emission through
 * CapUnitSignalCollector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CapUnitSignalFlow(private val upstream: Flow<Boolean>): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(CapUnitSignalCollector<Boolean>(collector))
    }
}
