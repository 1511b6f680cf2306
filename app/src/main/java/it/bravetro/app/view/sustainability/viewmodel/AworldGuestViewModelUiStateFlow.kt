package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.AworldGuestUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [DictionaryWrapper] emitted by the given [Flow]
 * to an [AworldGuestUIState].
 * @param flow, an instance flow to be collected
 */
class AworldGuestViewModelUiStateFlow constructor (
    private val flow: Flow<DictionaryWrapper>
) : Flow<AworldGuestUIState> {
    /**
     * Each collect starts a fresh collection of the upstream dictionary flow. Each dictionary
     * emitted becomes exactly one AworldGuestUIState.
     */
    override suspend fun collect(collector: FlowCollector<AworldGuestUIState>) {
        flow.collect(AworldGuestViewModelUiStateCollector(collector))
    }
}
