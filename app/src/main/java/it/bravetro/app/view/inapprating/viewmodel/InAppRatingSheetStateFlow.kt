/*
 * A cold flow of sheet UI states: each collection subscribes to the dictionary flow again, with a
 * new InAppRatingSheetStateCollector built around that collection's collector.
 */
package it.bravetro.app.view.inapprating.viewmodel

import it.bravetro.app.view.inapprating.state.InAppRatingSheetUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppRatingSheetStateFlow(
	private val upstream: Flow<DictionaryWrapper>,
	private val viewModel: InAppRatingSheetViewModel
) : Flow<InAppRatingSheetUIState> {
	override suspend fun collect(collector: FlowCollector<InAppRatingSheetUIState>) {
		upstream.collect(InAppRatingSheetStateCollector(collector, viewModel))
	}
}
