/*
 * Wraps a string-array flow so that each collection re-collects the source and reduces every
 * snapshot to one boolean.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

// Emits whether any field is blank.
class BlankCheckFlow(
	private val source: Flow<Array<String>>,
) : Flow<Boolean> {

	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// Lookup is by field ordinal, so each array needs a slot for every field. Whitespace-only
		// text counts as blank, so " " yields true.
		source.map { arr ->
			AddCardPlusStep1Field.entries.any { field ->
				arr[field.ordinal].isBlank()
			}
		}.collect(collector)
	}
}
