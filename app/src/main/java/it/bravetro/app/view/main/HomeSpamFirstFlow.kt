/*
 * Reduces each emitted list of home items to its first element and skips empty lists entirely.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeSpamFirstFlow(
    val flow: Flow<List<HomeSpam>>
) : Flow<HomeSpam> {

    /**
     * Downstream gets nothing for an empty list, so it may see fewer values than upstream.
     */
    override suspend fun collect(collector: FlowCollector<HomeSpam>) {
        flow.collect(
            HomeSpamFirstFlowCollector(
                collector
            )
        )
    }

}
