package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call collects the upstream again and passes every value through a new
 * HomeSpamListFirstCollector.
 */
class HomeSpamListFirstFlow<T : List<HomeSpam>>(
    private val flow: Flow<T>,
) : Flow<HomeSpam> {

    override suspend fun collect(collector: FlowCollector<HomeSpam>) {
        flow.collect(HomeSpamListFirstCollector(collector))
    }
}
