package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.DressingRepository.DressingSelectionTuple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedDressingTupleIdFlow(
    private val upstream: Flow<DressingSelectionTuple?>,
) : Flow<DressingSelectionTuple> {
    /**
     * Each collect starts a fresh upstream collection, replacing null tuples with the default
     * selection.
     */
    override suspend fun collect(collector: FlowCollector<DressingSelectionTuple>) {
        upstream.collect(
            SelectedDressingTupleIdCollector(collector),
        )
    }
}
