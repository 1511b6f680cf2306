/*
 * Presents a flow of DictionaryWrapper values as a Flow<Unit> by collecting it through an
 * ExpensesMonthYearBundleCollector that is given the downstream collector and the view model.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpensesMonthYearBundleFlow(internal val flow: Flow<DictionaryWrapper>, internal val viewModel: CardDetailViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(ExpensesMonthYearBundleCollector(collector, viewModel))
    }
}
