/*
 * Adapts a DictionaryWrapper flow into a Flow<Unit> through OperationsMonthYearBundleCollector,
 * which updates the view model's month-year bundle before each Unit.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OperationsMonthYearBundleFlow(internal val flow: Flow<DictionaryWrapper>, internal val viewModel: CardDetailViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(OperationsMonthYearBundleCollector(collector, viewModel))
    }
}
