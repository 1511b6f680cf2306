/*
 * Emits one Unit per Boolean from the source, in order, via AddressUnitSignalCollector; the values
 * themselves are discarded.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressUnitSignalFlow(private val source: Flow<Boolean>): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(AddressUnitSignalCollector(collector))

    }
}
