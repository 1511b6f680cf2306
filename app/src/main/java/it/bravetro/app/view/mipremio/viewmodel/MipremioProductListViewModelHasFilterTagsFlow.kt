/*
 * Wraps a list flow so that collecting it yields, for each emitted list, whether that list is
 * non-empty.
 */
package it.bravetro.app.view.mipremio.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MipremioProductListViewModelHasFilterTagsFlow constructor(private val flow: Flow<List<*>>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(MipremioProductListViewModelHasFilterTagsCollector(collector))
	}
}
