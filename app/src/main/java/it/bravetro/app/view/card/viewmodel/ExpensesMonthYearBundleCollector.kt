/*
 * Each time a dictionary arrives, recomputes the month-year bundle for the expenses date picker on
 * the view model. It then stores the bundle in _monthYearBundleFlow and emits Unit downstream.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExpensesMonthYearBundleCollector(internal val collector: FlowCollector<Unit>, internal val viewModel: CardDetailViewModel) :
    FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        // The expenses picker range starts 330 days ago in UTC, as in showExpensesMonthYearBundleJob.
        viewModel._monthYearBundleFlow.value =
            viewModel.getMonthYearInfoBundle(
                value,
                DateTime.now().minusDays(330).withZone(DateTimeZone.UTC),
                CardDetailViewModel.DATE_PICKER_EXPENSES_TAG)
        // Runs only after the assignment above, so Unit tells downstream that the new bundle is
        // already in place.
        collector.emit(Unit)
    }
}
