/*
 * Wraps a collector so it receives only successful, non-null results. Failures and nulls are
 * dropped.
 */
package it.bravetro.app.view.main.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NonNullFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Result<T?>> {
    override suspend fun emit(value: Result<T?>) {
        value.getOrNull()?.let { collector.emit(it) }
    }
}
