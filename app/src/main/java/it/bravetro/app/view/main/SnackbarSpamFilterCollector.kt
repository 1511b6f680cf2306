/*
 * Forwards only HomeSpam.SnackbarSpam values and drops every other value without error.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class SnackbarSpamFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // An `is` check rather than a cast, so unmatched values never throw.
        if (value is HomeSpam.SnackbarSpam) {
            downstream.emit(value)
        }
    }
}
