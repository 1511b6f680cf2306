/*
 * Wraps a Boolean flow so each collection yields one Unit per source value, in order, through
 * CivicNumberUnitSignalCollector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CivicNumberUnitSignalFlow(private val source: Flow<Boolean>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(CivicNumberUnitSignalCollector(collector))
    }
}
