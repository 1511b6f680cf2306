/*
 * Each value is cast to Boolean before the check, so every upstream value must be a Boolean.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values that are true.
class BravetroPayLandingViewModelFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
