/*
 * Turns every Boolean emission, true or false alike, into a Unit emission on the wrapped
 * collector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class AddressUnitSignalCollector(private val collector: FlowCollector<Unit>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(Unit)
    }
}
