/*
 * Passes on the first item of each incoming list, using the same logic as
 * HomeSpamFirstFlowCollector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class HomeSpamListFirstCollector(
    val collector : FlowCollector<HomeSpam>
) : FlowCollector<List<HomeSpam>> {

    override suspend fun emit(value: List<HomeSpam>) {
        // Empty lists are swallowed, so nothing is emitted for them.
        value.firstOrNull()?.let {
            collector.emit(it)
        }
    }

}
