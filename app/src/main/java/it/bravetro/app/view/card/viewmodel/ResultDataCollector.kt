/*
 * Forwards each Result's non-null data and drops results with null data. A value that is not a
 * Result throws ClassCastException.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import kotlinx.coroutines.flow.FlowCollector

class ResultDataCollector(internal val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as Result<*>).data?.also { collector.emit(it) } ?: Unit
    }
}
