package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Needs one flow per AddCardPlusStep1Field entry, or indexing by ordinal throws. Nothing is
 * emitted until every flow has emitted.
 */
class AddCardPlusStep1ViewModelAssociatedFieldFlows(
    private val flows: Array<Flow<Any>>,
) : Flow<Map<AddCardPlusStep1Field, Any>> {
    override suspend fun collect(collector: FlowCollector<Map<AddCardPlusStep1Field, Any>>) {
        // The flows are ordered by field ordinal, so each field picks its latest value by position.
        combine(*flows) { values ->
            AddCardPlusStep1Field.entries.associateWith { field ->
                values[field.ordinal]
            }
        }.collect(collector)
    }
}
