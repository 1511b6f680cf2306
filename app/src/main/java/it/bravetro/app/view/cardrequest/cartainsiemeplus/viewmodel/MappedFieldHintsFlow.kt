/*
 * Turns each dictionary emission into a complete map from field to hint text, so collectors get a
 * fresh map on every update.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

// Maps dictionary wrapper to per-field hints marked with an asterisk.
class MappedFieldHintsFlow(
	private val source: Flow<DictionaryWrapper>,
	private val model: AddCardPlusStep1ViewModel,
) : Flow<Map<AddCardPlusStep1Field, String>> {

	override suspend fun collect(collector: FlowCollector<Map<AddCardPlusStep1Field, String>>) {
		// Every field gets an entry keyed in entries order, looked up by its hintLabelCode. The
		// with(model) block puts the view model in scope so withAsterisk resolves.
		source.map { wrapper ->
			AddCardPlusStep1Field.entries.associateWith { field ->
				with(model) { wrapper.get(field.hintLabelCode).withAsterisk() }
			}
		}.collect(collector)
	}
}
