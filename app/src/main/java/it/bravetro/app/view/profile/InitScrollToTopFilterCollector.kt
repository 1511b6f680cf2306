/*
 * Forwards each false value to the wrapped collector and drops each true one.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector

class InitScrollToTopFilterCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {


    override suspend fun emit(value: Boolean) {
        if (value)
            return

        collector.emit(value)
    }
}
