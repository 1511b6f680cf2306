/*
 * Forwards a list of gamification snackbar states only when it has at least one element; empty
 * lists are dropped.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.GamificationSnackbarState
import kotlinx.coroutines.flow.FlowCollector

class GamificationSnackbarsNotEmptyCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List, since element types are erased at
        // runtime.
        if ((value as List<GamificationSnackbarState>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
