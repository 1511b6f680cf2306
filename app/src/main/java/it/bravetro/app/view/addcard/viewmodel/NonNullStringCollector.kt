/*
 * Maps each upstream value to whether it is non-null, after casting it to String?, so a non-String
 * value throws.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NonNullStringCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status = value as String? != null
        collector.emit(status)
    }
}
