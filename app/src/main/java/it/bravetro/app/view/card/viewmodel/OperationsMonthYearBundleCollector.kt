/*
 * For each DictionaryWrapper, recomputes the view model's month-year bundle and then emits Unit,
 * so downstream only hears of an update after the value is stored.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class OperationsMonthYearBundleCollector(internal val collector: FlowCollector<Unit>, internal val viewModel: CardDetailViewModel) :
    FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        // The reference date is computed anew at each emission as 49 years before now, expressed
        // in UTC.
        viewModel._monthYearBundleFlow.value =
            viewModel.getMonthYearInfoBundle(
                value,
                DateTime.now().minusYears(49).withZone(DateTimeZone.UTC),
                "date_picker_point_tag")
        collector.emit(Unit)
    }
}
