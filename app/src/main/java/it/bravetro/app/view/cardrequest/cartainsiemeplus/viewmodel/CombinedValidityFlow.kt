/*
 * Reduces the latest nullable value of each field to one flag, re-collecting every source flow on
 * each collection.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits whether any field currently has a non-null value.
class CombinedValidityFlow(
	private val flowArray: Array<Flow<String?>>,
) : Flow<Boolean> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// Yields false only when every field is null. Reading by ordinal needs one flow per field,
		// and nothing is emitted until all have emitted.
		combine(*flowArray) { arr -> AddCardPlusStep1Field.entries.any { field -> arr[field.ordinal] != null } }
			.collect(collector)
	}
}
