/*
 * Forwards only the head of each list it receives.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class HomeSpamFirstFlowCollector(
    val collector : FlowCollector<HomeSpam>
) : FlowCollector<List<HomeSpam>> {

    override suspend fun emit(value: List<HomeSpam>) {
        // An empty list emits nothing; for a list of A and B, only A goes downstream and B is
        // dropped.
        value.firstOrNull()?.let {
            collector.emit(it)
        }
    }

}
