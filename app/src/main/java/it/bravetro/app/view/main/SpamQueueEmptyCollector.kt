package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector

class SpamQueueEmptyCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The opposite of GamificationSnackbarsNotEmptyCollector: only empty lists pass, and a non-List
        // value throws.
        if ((value as List<*>).isEmpty()) {
            downstream.emit(value)
        }
    }
}
