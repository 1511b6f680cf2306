package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Emits the index of the first flagged field among the required and optional fields, or null if none is flagged.
internal class CombineFirstIndexCollector(val viewModel: AddCardPlusStep3ViewModel): suspend (FlowCollector<Int?>, Array<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int?>, value: Array<Boolean>) {
        // Flags beyond the required plus optional count are ignored: five fields with only index 6
        // true give null.
        collector.emit(value.take(value.size.coerceAtMost(viewModel.fieldList.size)).indexOfFirst { it == true }.takeIf { it >= 0 })
    }
}
