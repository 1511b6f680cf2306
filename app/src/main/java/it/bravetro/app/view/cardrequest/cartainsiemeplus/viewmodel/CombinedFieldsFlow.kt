/*
 * Merges the per-field text flows into one flow of array snapshots, re-collecting every source for
 * each collector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits snapshot of all text fields as Array<String>.
class CombinedFieldsFlow(
	private val flowArray: Array<Flow<String>>,
) : Flow<Array<String>> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<Array<String>>) {
		// Nothing is emitted until every flow has emitted once. Array order follows flowArray,
		// which downstream code reads by field ordinal.
		combine(*flowArray) { arr -> arr }.collect(collector)
	}
}
