/*
 * Keeps only destination and bottom-sheet HomeSpam values; any other value is dropped.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class ModalSpamFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The `is` checks never throw, so unmatched values are ignored without error.
        if (value is HomeSpam.DestinationSpam || value is HomeSpam.BottomSheetSpam) {
            downstream.emit(value)
        }
    }
}
