/*
 * Wraps a downstream collector so that a null selection is passed on as the default selection
 * tuple, and downstream never receives null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.DressingRepository.DressingSelectionTuple
import kotlinx.coroutines.flow.FlowCollector

class SelectedDressingTupleIdCollector(
    private val collector: FlowCollector<DressingSelectionTuple>,
) : FlowCollector<DressingSelectionTuple?> {
    override suspend fun emit(value: DressingSelectionTuple?) {
        collector.emit(
            value ?: DressingSelectionTuple.defaultSelection,
        )
    }
}
