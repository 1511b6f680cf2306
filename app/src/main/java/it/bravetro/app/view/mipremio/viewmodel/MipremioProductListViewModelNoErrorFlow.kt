/*
 * Exposes an error placeholder flow as a Boolean flow; each call to collect subscribes to the
 * upstream flow once and forwards every value through the no-error collector.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MipremioProductListViewModelNoErrorFlow constructor(private val flow: Flow<ErrorCommonPlaceholderUIState?>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(MipremioProductListViewModelNoErrorCollector(collector))
	}
}
