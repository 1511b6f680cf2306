/*
 * For each dictionary emission, stores a new month and year bundle on the view model and then
 * emits Unit downstream. Downstream work therefore starts only after the bundle is set.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class MonthYearBundleCollector<in T> internal constructor(
    val collector: FlowCollector<Unit>,
    val self: CardDetailViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, and every value collected here is treated as a DictionaryWrapper.
        val wrapper = value as DictionaryWrapper
        // Expenses date picker starts from the first day of the month about 330 days ago
        self._monthYearBundleFlow.value = self.getMonthYearInfoBundle(
            wrapper,
            DateTime.now().minusDays(330).withZone(DateTimeZone.UTC).dayOfMonth().withMinimumValue()
                .withTimeAtStartOfDay(),
            "date_picker_expenses_tag"
        )
        collector.emit(Unit)
    }
}
