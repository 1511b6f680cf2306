/*
 * Wraps each emitted string as a DefaultDressing before passing it to the downstream collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.settings.state.Dressing

import kotlinx.coroutines.flow.FlowCollector

class DefaultDressingCollector<T>(
    private val collector: FlowCollector<Dressing.DefaultDressing>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-String values throw ClassCastException.
        collector.emit(Dressing.DefaultDressing(value as String))
    }
}
