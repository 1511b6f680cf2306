/*
 * Turns a stream of nullable label codes into a stream of labels looked up through the view
 * model's remote text repository.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLabelsFlow(
    private val flow: Flow<String?>,
    private val viewModel: NewDematerializedCardDataViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ErrorLabelsFlowCollector(collector, viewModel))
    }
}
