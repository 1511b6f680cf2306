/*
 * Resolves the user's name and surname for the current start state inside flatMapLatest.
 * Registration and Empty each emit one pair and complete. AddCard delegates to NameSurnamePairFlow
 * over userRepository.userResultFlow and can keep emitting for as long as that flow does.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** flatMapLatest transform: emits the (name, surname) pair for the current start state. */
internal class NameSurnameFlatMapLatest(
    private val viewModel: NewDematerializedCardDataViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val state = value as NewDematerializedCardDataViewModel.SharedStateAtBegin
        collector.emitAll(
            when (state) {
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.Registration -> {
                    // Missing values become empty strings: a set name with a null surname gives
                    // (name, "").
                    flowOf(state.state.userName.orEmpty() to state.state.userSurname.orEmpty())
                }
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.AddCard -> {
                    NameSurnamePairFlow(viewModel.userRepository.userResultFlow)
                }
                NewDematerializedCardDataViewModel.SharedStateAtBegin.Empty -> {
                    flowOf("" to "")
                }
            }
        )
    }
}
