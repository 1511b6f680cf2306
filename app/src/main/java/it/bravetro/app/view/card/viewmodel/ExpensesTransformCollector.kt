/*
 * Receives pairs of an interval bundle and an expenses result, and re-emits only the bundle, so
 * downstream sees intervals but never the expenses payload.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class ExpensesTransformCollector(private val collector: FlowCollector<CardDetailViewModel.TimestampIntervalBundle>) : FlowCollector<Pair<CardDetailViewModel.TimestampIntervalBundle, Result<TogetherCardExpensesGetResponse>>> {
    override suspend fun emit(value: Pair<CardDetailViewModel.TimestampIntervalBundle, Result<TogetherCardExpensesGetResponse>>) {
        val bundle = value.first
        // A failed or empty expenses response blocks the interval from being forwarded
        val expenses = value.second.getOrNull()
        // A null here ends handling of this pair after logging, and the next upstream pair is
        // handled independently.
        if (expenses == null) {
            Timber.i("Expenses download is disabled, as the expenses response provided no data.")
        } else {
            Timber.i("Expenses download is allowed.")
            collector.emit(bundle)
        }
    }
}
