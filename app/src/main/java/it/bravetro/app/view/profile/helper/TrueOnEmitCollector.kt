/*
 * Emits true to the wrapped collector for every Unit it receives.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class TrueOnEmitCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(true)
    }
}
