/*
 * Passes only true values on to the wrapped collector and drops false ones.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector

class PanelOpenedFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean>  {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
