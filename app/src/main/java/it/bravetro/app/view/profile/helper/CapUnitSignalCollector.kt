package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CapUnitSignalCollector<T>(private val downstream: FlowCollector<Unit>): FlowCollector<Boolean> {

    // Every upstream value is mapped to Unit.
    override suspend fun emit(value: Boolean) {
        // Emits once for every value, so true and false both trigger.
        kotlin.Unit.also { downstream.emit(it) }
    }

}
