/*
 * Passes only true values downstream, like the couponing visible filter collector.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector

class HasNearbyStoresFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Boolean value makes this cast throw.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
