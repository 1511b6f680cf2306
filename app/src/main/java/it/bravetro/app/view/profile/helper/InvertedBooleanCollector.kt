/*
 * Passes each received Boolean to the wrapped collector negated, so true arrives as false.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class InvertedBooleanCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
