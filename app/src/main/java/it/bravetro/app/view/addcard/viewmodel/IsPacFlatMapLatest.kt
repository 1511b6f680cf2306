/*
 * Maps the start state to a stream of PAC flags for flatMapLatest. Registration emits one value
 * from the selected store, which is false when no store is selected. AddCard follows
 * userRepository.favoriteStoreFlow, so the flag updates whenever the favorite store changes. Empty
 * emits one false.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** flatMapLatest transform: emits whether the store relevant to the current start state is a PAC store. */
internal class IsPacFlatMapLatest(
    private val viewModel: NewDematerializedCardDataViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A value that is not a SharedStateAtBegin throws ClassCastException here.
        val state = value as NewDematerializedCardDataViewModel.SharedStateAtBegin
        collector.emitAll(
            when (state) {
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.Registration -> flowOf(
                    state.state.selectedStore?.isPac ?: false
                )
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.AddCard -> viewModel
                    .userRepository
                    .favoriteStoreFlow
                    .map {
                        it.isPac
                    }
                NewDematerializedCardDataViewModel.SharedStateAtBegin.Empty -> flowOf(false)
            }
        )
    }
}
