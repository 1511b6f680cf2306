/*
 * Adapts a ButtonState collector so that it can receive values of any type from an upstream flow.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.compose.state.ButtonState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted text into a [ButtonState]
 */
class ButtonStateCollector<T>(private val collector: FlowCollector<ButtonState>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only String values work here: any other value throws ClassCastException before it
        // reaches the downstream collector.
        collector.emit(ButtonState(value as String))
    }
}
