/*
 * Converts an optional error placeholder state into a Boolean for the downstream collector, so a
 * null state counts as error-free and any present state counts as an error.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import kotlinx.coroutines.flow.FlowCollector

class MipremioProductListViewModelNoErrorCollector constructor(
	private val downstream: FlowCollector<Boolean>
) : FlowCollector<ErrorCommonPlaceholderUIState?> {
	// Emits true when there is no error state
	override suspend fun emit(value: ErrorCommonPlaceholderUIState?) {
		downstream.emit(
					value == null
				)
	}
}
