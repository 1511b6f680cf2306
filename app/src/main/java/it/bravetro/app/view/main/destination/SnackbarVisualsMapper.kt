/*
 * Collector adapter that unwraps each SnackbarData to its SnackbarVisuals and emits that value to
 * the wrapped collector.
 */
package it.bravetro.app.view.main.destination

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals

import kotlinx.coroutines.flow.FlowCollector

class SnackbarVisualsMapper<T>(private val collector: FlowCollector<T>): FlowCollector<SnackbarData> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: SnackbarData) {
        val visuals: SnackbarVisuals = value.visuals

        // The cast is unchecked, so T must accept SnackbarVisuals.
        collector.emit(visuals as T)
    }
}
