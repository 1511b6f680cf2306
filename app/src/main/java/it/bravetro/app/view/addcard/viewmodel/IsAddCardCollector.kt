package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Collector that forwards, for each start state, whether it is the add-card flow. */
internal class IsAddCardCollector<in T>(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: NewDematerializedCardDataViewModel,
) : FlowCollector<T> {
    /**
     * T is unconstrained, yet every value must be a SharedStateAtBegin or this throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) = collector
        .emit(
            viewModel.isAddCard(value as NewDematerializedCardDataViewModel.SharedStateAtBegin)
        )
}
