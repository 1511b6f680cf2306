/*
 * Turns a string flow into DefaultDressing values; each collect subscribes to the source once
 * through DefaultDressingCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.settings.state.Dressing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultDressingFlow(
    private val flow: Flow<String>
) : Flow<Dressing.DefaultDressing> {
    override suspend fun collect(collector: FlowCollector<Dressing.DefaultDressing>) {
        flow.collect(DefaultDressingCollector(collector))
    }
}
