package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class MapCollector1<T>(private val unsafeFlow: FlowCollector<Unit>): FlowCollector<Boolean> {

    // Every upstream value is mapped to Unit.
    override suspend fun emit(value: Boolean) {
        // Emits once for every value, so true and false both trigger.
        kotlin.Unit.also { unsafeFlow.emit(it) }
    }

}
