/*
 * Turns an enabled flag into a stream of entry-state updates inside flatMapLatest, so each new
 * flag value cancels the previous inner stream. When true, it merges every flow in
 * viewModel.entryStates, drops nulls, applies initFilterFlow and passes each value to
 * TrackDataErrorAction before emitting it.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/** flatMapLatest transform: while enabled, follows the merged entry states; otherwise emits nothing. */
internal class EntryStatesFlatMapLatest(
    private val viewModel: NewDematerializedCardDataViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * A value that is not a Boolean throws on the cast instead of falling back to emptyFlow.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll(
            if (value as Boolean) {
                viewModel.entryStates
                    .values
                    .merge()
                    .filterNotNull()
                    .initFilterFlow()
                    .onEach(TrackDataErrorAction(viewModel)::invoke)
            } else emptyFlow()
        )
    }
}
