/*
 * Passes a value downstream only when it is true; false values are dropped.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector

class CouponingVisibleFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast assumes every emitted value is a Boolean; any other value throws here.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
